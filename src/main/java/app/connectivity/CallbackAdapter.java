/*
 * Bridges two-argument callbacks to one of two bound receivers, chosen by caseIndex. Case 0 parses
 * a timestamped NMEA sentence and passes GGA fixes to a GnssLocationProvider. Every other index
 * asks three FixStrategy resolvers, in order, for a position from a LatLng3. The first position
 * found becomes a MovePointAction on a RouteEditor. If none is found, an info message is shown
 * instead. The receiver and the index are fixed at construction, so one instance always takes the
 * same branch.
 */
package app.connectivity;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;

import app.map.RouteEditor;
import app.functional.Combiner2;
import app.gps.GgaFix;
import app.gps.LocationEntry;
import app.gps.NmeaParser;
import app.gps.RmcFix;
import app.location.model.LatLng2;
import app.location.model.LatLng3;
import app.measurement.model.MovePointAction;
import java.util.Arrays;
import helpers.CoroutineUtils;
import kotlin.Result.Failure;
import app.lang.Results;
import com.melralor.gps.area.calculator.R;
import kotlin.Unit;
import errors.NoWhenBranchException;
import kotlin.jvm.internal.Intrinsics;
import maps.internal.listeners.LocationUtils;
import strategies.FixStrategy;
import strategies.StrategyOne;
import strategies.StrategyThree;
import strategies.StrategyTwo;

public final class CallbackAdapter implements Combiner2 {
    /**
     * Selects the branch in combine: 0 runs the NMEA path, and any other value runs the
     * route-editing path. The receiver must have the matching type, or the cast in that branch
     * fails.
     */
    public final int caseIndex;
    /** The bound receiver of the function reference (a GnssLocationProvider or a RouteEditor). */
    public final Object receiver;

    /**
     * Only receiver and the last argument are kept. The arity, owner, name, signature and flags
     * are accepted but not stored.
     */
    public CallbackAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int v8) {
        this.receiver = receiver;
        this.caseIndex = v8;
    }

    @Override // app.functional.Combiner2
    public final Object combine(Object first, Object o2) {
        Unit unit = Unit.INSTANCE;
        Object receiver = this.receiver;
        switch (this.caseIndex) {
            case 0: {
                long lParam = ((Number) first).longValue();
                String string = (String) o2;

                Intrinsics.checkNotNullParameter(string, "p1");
                GnssLocationProvider provider = (GnssLocationProvider) receiver;
                NmeaParser.INSTANCE.getClass();
                Object result = NmeaParser.INSTANCE.parseSentence(lParam, string);
                // A null parse result, or one that unwraps to null, is skipped quietly, so a line
                // that cannot be parsed changes nothing.
                if (result != null) {
                    Object value = Results.getOrNull(result);
                    if (value != null) {
                        LocationEntry entry = (LocationEntry) value;
                        // GGA entries update the provider, and RMC entries are accepted but
                        // ignored. Any other LocationEntry subtype throws NoWhenBranchException.
                        if (entry instanceof GgaFix) {
                            provider.updateFromGga((GgaFix) entry);
                        } else if (!(entry instanceof RmcFix)) {
                            throw new NoWhenBranchException(0);
                        }
                    }
                }
                return unit;
            }
            default: {
                LatLng latLng = (LatLng) first;
                LatLng3 info = (LatLng3) o2;
                Intrinsics.checkNotNullParameter(latLng, "p0");
                Intrinsics.checkNotNullParameter(info, "p1");
                RouteEditor editor = (RouteEditor) receiver;
                editor.getClass();
                // A new array is built on each call, so no strategy state carries over between
                // calls. The order StrategyOne, StrategyTwo, StrategyThree decides which one wins
                // when several could answer.
                FixStrategy[] strategies = new FixStrategy[] {new StrategyOne(), new StrategyTwo(), new StrategyThree()};

                Iterator iter = new ArrayList<>(Arrays.asList(strategies)).iterator();

                // the first strategy that yields a position wins
                LatLng2 latlng = null;
                while (iter.hasNext()) {
                    FixStrategy strategy = (FixStrategy) iter.next();
                    Object resolved;
                    try {
                        resolved = strategy.resolve(info);
                    } catch (Throwable t) {
                        resolved = CoroutineUtils.createFailure(t);
                    }
                    // Failures and null results both leave latlng null, so the loop goes on. For
                    // example, if StrategyOne throws and StrategyTwo returns a position,
                    // StrategyThree is never called.
                    latlng = resolved instanceof Failure ? null : (LatLng2) resolved;
                    if (latlng != null) {
                        break;
                    }
                }

                if (latlng != null) {
                    LatLng target = new LatLng(latlng.latitude, latlng.longitude);
                    // The move starts at the point passed in as first and ends at the resolved
                    // position, converted to a LatLng.
                    editor.addAction(new MovePointAction(latLng, target));
                } else {
                    // Reached only when all three strategies fail. The user is shown the
                    // address_above_range string through the editor's fragment, and no action is
                    // added.
                    Context ctx = editor.getContext();
                    String addressAbove = ctx.getString(R.string.address_above_range);
                    Intrinsics.checkNotNullExpressionValue(addressAbove, "getString(...)");
                    LocationUtils.showInfoMessage(addressAbove, editor.getFragment());
                }
                return unit;
            }
        }
    }
}
