package app.util;

import android.view.View;

import app.ui.scroll.ScrollHelper;

import com.melralor.gps.area.calculator.R;

/**
 * Per-view helpers kept in the view's tags.
 */
public final class SafeParcelWriter {
    private final ScrollHelper scroll;

    private SafeParcelWriter(View view) {
        // Made once per view, because ScrollHelper sets the view's scroll listener.
        this.scroll = new ScrollHelper(view);
    }

    /** The helpers of view, made on first use. */
    public static SafeParcelWriter forView(View view) {
        // The tag keeps a single helpers object per view, and later calls reuse it.
        Object helpers = view.getTag(R.id.view_helpers);
        // A missing tag, or a tag of another type, is replaced.
        if (!(helpers instanceof SafeParcelWriter)) {
            helpers = new SafeParcelWriter(view);
            view.setTag(R.id.view_helpers, helpers);
        }
        return (SafeParcelWriter) helpers;
    }

    /** The view's scrolled state. */
    public ScrollHelper getScroll() {
        return this.scroll;
    }
}
