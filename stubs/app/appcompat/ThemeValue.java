// Stand-in for AppCompat's internal AppCompatDelegateImpl (its action-mode state), as app.support.DataHolder2 names it.
package app.appcompat;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.ViewPropertyAnimatorCompat;

/** The delegate's action-mode fields the action-mode callback reads and writes. */
public final class ThemeValue {
    public Object actionModePopup;
    public Window window;
    public Runnable showPopupRunnable;
    public View actionModeView;
    public ViewPropertyAnimatorCompat fadeAnimator;
    public Object actionMode;
    public ViewGroup subDecor;

    public void updateBackCallback() {
    }
}
