/*
 * Receives analytics events and forwards selected ones as a new Bundle to logAnalyticsMessage on a
 * DataHolder2; kind decides which events and which fields. Kind 0 forwards only names found in the
 * target's primary HashSet, under the key "events", after ParamSanitizer, with code 2. Every other
 * kind forwards the name, timestamp and params with code 3, unless str is null or the name is in
 * EventFilters.blockedEvents.
 */
package app.analytics.events;

import android.os.Bundle;

import app.measurement.AnalyticsListener;
import app.measurement.ParamSanitizer;

import app.errors3.DelegatingCallbacks;
import app.support.DataHolder2;

import app.state.MeasurementState;

import java.util.HashSet;

public final class AnalyticsEventForwarder
    implements AnalyticsListener
{
    // Selects which of the two forwarding behaviours this instance performs.
    public final int kind;
    /**
     * Must be a DataHolder2 when kind is 0 and a DelegatingCallbacks for any other kind. Otherwise
     * the cast in onEvent throws ClassCastException.
     */
    public final Object target;

    public AnalyticsEventForwarder(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onEvent(long j, Bundle bundle, String str, String str2) {
        switch (this.kind) {
            case 0:
                DataHolder2 dataHolder2 = (DataHolder2) this.target;
                // Names that are not in the primary set are dropped without logging.
                if (((HashSet) dataHolder2.primary).contains(str2)) {
                    Bundle bundle2 = new Bundle();
                    MeasurementState blockedEvents = EventFilters.blockedEvents;
                    // Uses the sanitized name when sanitize returns non-null and falls back to the
                    // raw name otherwise.
                    String sanitize = ParamSanitizer.sanitize(str2, ParamSanitizer.names, ParamSanitizer.prefix);
                    if (sanitize != null) {
                        str2 = sanitize;
                    }
                    bundle2.putString("events", str2);
                    ((DataHolder2) dataHolder2.secondary).logAnalyticsMessage(2, bundle2);
                    return;
                }
                return;
            default:
                DelegatingCallbacks delegatingCallbacks = (DelegatingCallbacks) this.target;
                // str is only tested for null and is never copied into the forwarded bundle.
                if (str == null || EventFilters.blockedEvents.contains(str2)) {
                    return;
                }
                Bundle bundle3 = new Bundle();
                bundle3.putString("name", str2);
                bundle3.putLong("timestampInMillis", j);
                // The incoming params bundle is nested as is under "params" and is not sanitized
                // here.
                bundle3.putBundle("params", bundle);
                ((DataHolder2) delegatingCallbacks.target).logAnalyticsMessage(3, bundle3);
                return;
        }
    }
}
