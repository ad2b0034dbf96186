// Stand-in for AppCompat's internal fade-out listener of the action-mode bar, as app.support.DataHolder2 names it.
package app.appcompat;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

/** Listens to the action-mode bar's fade-out; kind picks the role. */
public final class FadeOutListener implements ViewPropertyAnimatorListener {
    public final int kind;
    public final Object owner;

    public FadeOutListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
