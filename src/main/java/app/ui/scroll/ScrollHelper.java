package app.ui.scroll;

import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whether a view is scrolled away from its top, handed to the listeners on every refresh (the
 * view's scrolling refreshes it; refresh tells only the listeners registered by then).
 */
public final class ScrollHelper {
    public final View view;
    public final CopyOnWriteArrayList<ScrollListener> listeners = new CopyOnWriteArrayList<>();
    public boolean scrolled;

    public ScrollHelper(View view) {
        this.view = view;
        // A view holds a single scroll-change listener, so this replaces any earlier one.
        view.setOnScrollChangeListener((v, x, y, oldX, oldY) -> refresh());
    }

    public void refresh() {
        // -1 checks upward: true once the content has left its top.
        this.scrolled = this.view.canScrollVertically(-1);
        // A copy-on-write list, so listeners added or removed during this loop do not change this
        // pass.
        for (ScrollListener listener : this.listeners) {
            listener.onScrolled(this.scrolled);
        }
    }
}
