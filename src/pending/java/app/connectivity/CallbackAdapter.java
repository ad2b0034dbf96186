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
import collections.ArrayAsCollection;
import common.CoroutineUtils;
import core.Failure;
import core.Result;
import core.Unit;
import errors.NoWhenBranchException;
import intrinsics.FunctionReferenceBase;
import intrinsics.Intrinsics;
import maps.internal.listeners.LocationUtils;
import strategies.FixStrategy;
import strategies.StrategyOne;
import strategies.StrategyThree;
import strategies.StrategyTwo;

/**
 * One adapter for two callbacks chosen by caseIndex. 0 parses an NMEA sentence into the provider,
 * and any other value moves a route point.
 */
public final class CallbackAdapter extends FunctionReferenceBase implements Combiner2 {
    public final int caseIndex;

    public CallbackAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int v8) {
        super(arity, receiver, owner, name, signature, flags);
        this.caseIndex = v8;
    }

    @Override // app.functional.Combiner2
    public final Object combine(Object first, Object o2) {
        Unit unit = Unit.INSTANCE;
        Object receiver = this.receiver;
        switch (this.caseIndex) {
            case 0: {
                // First argument is the timestamp in milliseconds; the second is the sentence
                // text.
                long lParam = ((Number) first).longValue();
                String string = (String) o2;

                Intrinsics.checkNotNullParameter(string, "p1");
                GnssLocationProvider provider = (GnssLocationProvider) receiver;
                provider.ggaParser.getClass();
                Result result = NmeaParser.parseSentence(lParam, string);
                // Sentences that do not parse are ignored.
                if (result != null) {
                    Object value = result.value;
                    if (!(value instanceof Failure)) {
                        LocationEntry entry = (LocationEntry) value;
                        // Only GGA fixes update the provider. RMC fixes are accepted and dropped,
                        // and any other entry type throws.
                        if (entry instanceof GgaFix) {
                            provider.updateFromGga((GgaFix) entry);
                        } else if (!(entry instanceof RmcFix)) {
                            throw new NoWhenBranchException(0);
                        }
                    }
                }
                return unit;
            }
            // Every caseIndex other than 0 lands here.
            default: {
                LatLng latLng = (LatLng) first;
                LatLng3 info = (LatLng3) o2;
                Intrinsics.checkNotNullParameter(latLng, "p0");
                Intrinsics.checkNotNullParameter(info, "p1");
                RouteEditor editor = (RouteEditor) receiver;
                editor.getClass();
                // Strategies are tried in this order, so the order sets their priority.
                FixStrategy[] strategies = new FixStrategy[] {new StrategyOne(), new StrategyTwo(), new StrategyThree()};

                Iterator iter = new ArrayList<>(new ArrayAsCollection(strategies, true)).iterator();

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
                    latlng = resolved instanceof Failure ? null : (LatLng2) resolved;
                    if (latlng != null) {
                        break;
                    }
                }

                if (latlng != null) {
                    LatLng target = CoroutineUtils.latlng(latlng);
                    editor.addAction(new MovePointAction(latLng, target));
                } else {
                    Context ctx = editor.context;
                    String addressAbove = ctx.getString(R.string.address_above_range);
                    Intrinsics.checkNotNullExpressionValue(addressAbove, "getString(...)");
                    LocationUtils.showInfoMessage(addressAbove, editor.fragment);
                }
                return unit;
            }
        }
    }
}
