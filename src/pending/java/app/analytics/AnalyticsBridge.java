/*
 * Implements MeasurementApi by forwarding every call to one j0_2 delegate. Some calls return the
 * delegate's own result directly through b, a, d or e. The post methods wrap their arguments with
 * the delegate in a new o0_2, n0, k0_2 or m0_2 object, hand it to delegate.f and return nothing.
 * The string requests hand delegate.f an s0_2 carrying a fresh Q_2, then read the result back
 * through value.j and Q_2.k as a String.
 */
package app.analytics;

import android.os.Bundle;

import app.measurement.MeasurementApi;

import com.google.android.gms.internal.measurement.Q_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.n0;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.s0_2;

import java.util.List;
import java.util.Map;

public final class AnalyticsBridge implements MeasurementApi {
    public final j0_2 delegate;

    public AnalyticsBridge(j0_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long requestLong() {
        return this.delegate.b();
    }

    @Override
    public final String requestQuickString() {
        j0_2 runtime = this.delegate;
        // requestQuickString differs from the other string requests only in the selector 2 given
        // to s0_2 and in passing 50 rather than 500 to j.
        Q_2 value = new Q_2();
        runtime.f(new s0_2(runtime, value, 2));
        return (String) Q_2.k(String.class, value.j(50L));
    }

    @Override
    public final int requestInt(String value) {
        return this.delegate.a(value);
    }

    @Override
    public final void postString(String value) {
        j0_2 runtime = this.delegate;
        // postString and postOtherString build the same o0_2 and differ only in its final integer,
        // 2 here and 1 there.
        runtime.f(new o0_2(runtime, value, 2));
    }

    @Override
    public final String requestString() {
        j0_2 runtime = this.delegate;
        Q_2 value = new Q_2();
        runtime.f(new s0_2(runtime, value, 0));
        return (String) Q_2.k(String.class, value.j(500L));
    }

    @Override
    public final String requestOtherString() {
        j0_2 runtime = this.delegate;
        Q_2 value = new Q_2();
        runtime.f(new s0_2(runtime, value, 3));
        return (String) Q_2.k(String.class, value.j(500L));
    }

    @Override
    public final void postBundle(Bundle bundle) {
        j0_2 runtime = this.delegate;
        runtime.f(new n0(runtime, bundle, 0));
    }

    @Override
    public final List requestList(String first, String second) {
        return this.delegate.d(first, second);
    }

    @Override
    public final void postOtherString(String value) {
        j0_2 runtime = this.delegate;
        runtime.f(new o0_2(runtime, value, 1));
    }

    @Override
    public final Map requestMap(String first, String second, boolean flag) {
        return this.delegate.e(first, second, flag);
    }

    @Override
    public final String requestExtraString() {
        j0_2 runtime = this.delegate;
        Q_2 value = new Q_2();
        runtime.f(new s0_2(runtime, value, 4));
        return (String) Q_2.k(String.class, value.j(500L));
    }

    @Override
    public final void postFlaggedBundle(String first, String second, Bundle bundle) {
        j0_2 runtime = this.delegate;
        // Unlike postNamedBundle, this passes true along with both strings and the bundle, and
        // wraps them in a k0_2 rather than an m0_2.
        runtime.f(new k0_2(runtime, first, second, bundle, true, 2));
    }

    @Override
    public final void postNamedBundle(String first, String second, Bundle bundle) {
        j0_2 runtime = this.delegate;
        runtime.f(new m0_2(runtime, first, second, bundle, 0));
    }
}
