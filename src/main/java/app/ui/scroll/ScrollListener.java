package app.ui.scroll;

import android.view.View;

/**
 * Shows a view's scrolled state: kind 0 marks the view activated while it is scrolled, so a
 * state-list background or elevation can follow it.
 */
public final class ScrollListener {
    public final View view;
    public final int kind;

    public ScrollListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    public void onScrolled(boolean scrolled) {
        // True while the view can still scroll up, false at its top.
        this.view.setActivated(scrolled);
    }
}
