// Stand-in for emoji2's internal UnprecomputeTextOnModificationSpannable, as app.support.DataHolder2 names it.
package app.emoji;

import android.text.Spannable;

/** The text emoji spans are set on. */
public final class LockState {
    public final Spannable text;

    public LockState(Spannable text) {
        this.text = text;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        text.setSpan(span, start, end, flags);
    }
}
