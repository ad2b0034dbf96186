// Stand-in for androidx.core's ViewCompat as the R8-merged app.support.DataHolder2 names it: the called members hand on
// to the real ViewCompat; viewTags is its internal animator map.
package ui.walk;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.WeakHashMap;

public final class ViewTagHolder {
    /**
     * Never filled here; animate() goes to ViewCompat.
     */
    public static final WeakHashMap viewTags = new WeakHashMap();

    private ViewTagHolder() {}

    public static ViewPropertyAnimatorCompat animate(View view) {
        return ViewCompat.animate(view);
    }

    public static WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return ViewCompat.onApplyWindowInsets(view, insets);
    }

    public static WindowInsetsCompat dispatchApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return ViewCompat.dispatchApplyWindowInsets(view, insets);
    }
}
