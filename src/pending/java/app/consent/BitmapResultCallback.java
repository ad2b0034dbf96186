/*
 * Adapter for three callback interfaces that feeds one callback object. Bitmaps are passed
 * straight through. Either config-entry callback converts the entry with
 * LocationCompatHelper.toError and passes the callback what v6.u0_2.p builds from that.
 */
package app.consent;

import android.graphics.Bitmap;
import compat.LocationCompatHelper;

public final class BitmapResultCallback implements a6.f_2, a6.a_2, X4.a_2 {
    public final int kind;
    public final d8.k_2 callback;

    public BitmapResultCallback(d8.k_2 safeContinuation, int i) {
        this.kind = i;
        this.callback = safeContinuation;
    }

    @Override
    public final void a(Bitmap bitmap) {
        // Both branches do the same, so kind does not change how a bitmap is delivered.
        switch (this.kind) {
            case 2:
                this.callback.f(bitmap);
                return;
            default:
                this.callback.f(bitmap);
                return;
        }
    }

    @Override
    public final void j(a6.e_2 configEntry) {
        Z7.j_2 failure = v6.u0_2.p(LocationCompatHelper.toError(configEntry));
        this.callback.f(failure);
    }

    /**
     * Identical to j, so either entry point reports the entry the same way.
     */
    @Override
    public final void n(a6.e_2 configEntry) {
        Z7.j_2 failure = v6.u0_2.p(LocationCompatHelper.toError(configEntry));
        this.callback.f(failure);
    }
}
