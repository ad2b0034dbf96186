// Stand-in for androidx.core's ViewCompat.requestApplyInsets as the R8-merged app.support.DataHolder2 names it.
package app.viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewGroupCompat {
    private ViewGroupCompat() {}

    public static void requestApplyInsets(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
