/*
 * Adapter for three callback interfaces that hands whatever arrives to one callback: a Bitmap, the
 * value Z7.x_2.a when m fires, or an S4.i_2 value from q. Nothing is converted on the way.
 */
package app.consent;

import android.graphics.Bitmap;

public final class BitmapResultSink implements a6.g_2, a6.b_2, X4.a_2 {
    public final d8.k_2 callback;

    public BitmapResultSink(d8.k_2 safeContinuation) {
        this.callback = safeContinuation;
    }

    @Override
    public final void a(Bitmap bitmap) {
        this.callback.f(bitmap);
    }

    @Override
    public final void m() {
        Z7.x_2 unit = Z7.x_2.a;
        this.callback.f(unit);
    }

    @Override
    public final void q(S4.i_2 configValue) {
        this.callback.f(configValue);
    }
}
