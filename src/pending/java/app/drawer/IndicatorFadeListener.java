/*
 * Animator listener that, when an animation on a PageIndicatorView ends without being cancelled,
 * fades the indicator's alpha to 0. onAnimationStart clears the cancelled flag and
 * onAnimationCancel sets it, so only an uninterrupted run leads to the fade.
 */
package app.drawer;

import android.animation.Animator;
import android.support.wearable.view.drawer.PageIndicatorView;

public final class IndicatorFadeListener implements Animator.AnimatorListener {

    public final PageIndicatorView indicator;

    /**
     * Reset on every start, so a cancel from an earlier run cannot block a later fade.
     */
    public boolean cancelled;

    public IndicatorFadeListener(PageIndicatorView indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Fade the indicator out only when the previous animation ran to completion.
        if (!cancelled) {
            PageIndicatorView indicator = this.indicator;
            indicator.O = false;
            // The listener is cleared so the fade's own end does not call back into this listener.
            // Start delay and duration are read from the indicator's fields.
            indicator.animate().alpha(0.0f).setListener(null).setStartDelay(indicator.g).setDuration(indicator.h).start();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        cancelled = false;
    }

}
