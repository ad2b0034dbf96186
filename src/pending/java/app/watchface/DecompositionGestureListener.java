/*
 * Gesture listener for a DecompositionConfigView that claims every down event and never reports a
 * single tap as handled.
 */
package app.watchface;

import android.support.wearable.watchface.decompositionface.DecompositionConfigView;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class DecompositionGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final DecompositionConfigView view;

    public DecompositionGestureListener(DecompositionConfigView decompositionConfigView) {
        this.view = decompositionConfigView;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        // Returning true reports the down event as consumed to the GestureDetector that calls this
        // listener.
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        DecompositionConfigView decompositionConfigView = this.view;
        // Returns false on both paths, so a single tap is never reported as consumed.
        if (decompositionConfigView.c == null) {
            return false;
        }
        decompositionConfigView.getClass();
        return false;
    }
}
