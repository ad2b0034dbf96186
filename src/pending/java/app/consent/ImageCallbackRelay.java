/*
 * Relays a completion to a callback. A null entry sends Z7.x_2.a. A non-null entry is converted by
 * LocationCompatHelper.toError, and what v6.u0_2.p builds from that is sent instead.
 */
package app.consent;

import compat.LocationCompatHelper;

public final class ImageCallbackRelay {
    public final int kind;
    public final d8.k_2 callback;

    public ImageCallbackRelay(d8.k_2 safeContinuation, int i) {
        this.kind = i;
        this.callback = safeContinuation;
    }

    public final void deliver(a6.e_2 configEntry) {
        // All three cases run the same code, so kind is stored but never changes what is
        // delivered.
        switch (this.kind) {
            case 0:
                // Null is the only input that sends Z7.x_2.a; any non-null entry is reported
                // through toError, whatever it holds.
                if (configEntry != null) {
                    this.callback.f(v6.u0_2.p(LocationCompatHelper.toError(configEntry)));
                    return;
                } else {
                    this.callback.f(Z7.x_2.a);
                    return;
                }
            case 1:
                if (configEntry != null) {
                    this.callback.f(v6.u0_2.p(LocationCompatHelper.toError(configEntry)));
                    return;
                } else {
                    this.callback.f(Z7.x_2.a);
                    return;
                }
            default:
                if (configEntry != null) {
                    this.callback.f(v6.u0_2.p(LocationCompatHelper.toError(configEntry)));
                    return;
                } else {
                    this.callback.f(Z7.x_2.a);
                    return;
                }
        }
    }
}
