/*
 * Adapts any MeasurementApi into an AnalyticsBridge by forwarding each call, with its arguments
 * unchanged, to the delegate given at construction. Each result comes back exactly as the delegate
 * returns it. No checks, locking, defaults or conversions are added, so behaviour, threading rules
 * and failures are those of the delegate.
 */
package analytics;

import android.os.Bundle;

import measurement.MeasurementApi;

import java.util.List;
import java.util.Map;

public final class DelegatingAnalytics extends AnalyticsBridge {
    /**
     * Not null-checked by the constructor; a null delegate surfaces as a NullPointerException on
     * the first forwarded call.
     */
    public final MeasurementApi delegate;

    public DelegatingAnalytics(MeasurementApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long generateEventId() {
        return delegate.generateEventId();
    }

    @Override
    public final String getCachedAppInstanceId() {
        return delegate.getCachedAppInstanceId();
    }

    @Override
    public final int getMaxUserProperties(String str) {
        return delegate.getMaxUserProperties(str);
    }

    @Override
    public final void beginExposure(String str) {
        delegate.beginExposure(str);
    }

    @Override
    public final String getAppInstanceId() {
        return delegate.getAppInstanceId();
    }

    @Override
    public final String getCurrentScreenClass() {
        return delegate.getCurrentScreenClass();
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        delegate.setConditionalUserProperty(bundle);
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        return delegate.getConditionalUserProperties(str, str2);
    }

    @Override
    public final void endExposure(String str) {
        delegate.endExposure(str);
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        // Raw List and Map types pass through without conversion, so element types are whatever
        // the delegate returns.
        return delegate.getUserProperties(str, str2, z);
    }

    @Override
    public final String getCurrentScreenName() {
        return delegate.getCurrentScreenName();
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        delegate.logEvent(str, str2, bundle);
    }

    @Override
    public final void clearConditionalUserProperty(String str, String str2, Bundle bundle) {
        delegate.clearConditionalUserProperty(str, str2, bundle);
    }
}
