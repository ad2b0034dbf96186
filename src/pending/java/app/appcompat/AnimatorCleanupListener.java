/*
 * Runs when an action-bar animation ends and resets the host's action-mode state. Mode 0 does the
 * full teardown: it resets overlay offsets, hides the container and finishes the pending
 * action-mode callback. Any other mode only drops the current mode and asks for a new layout. The
 * host is fixed in the constructor and read on each callback.
 */
package app.appcompat;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import app.billing.AppUtils;
import app.support.DataHolder2;
import ui.walk.ViewInsetsHelper;
import ui.walk.ViewTagHolder;

import java.util.WeakHashMap;

/**
 * Cleans up the host's action bar container when an animation ends.
 */
public final class AnimatorCleanupListener extends AppUtils {

    public final int mode;

    public AnimatorCleanupListener(final IntNameValue host, final int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onAnimationEnd() {
        final IntNameValue host = this.host;
        switch (mode) {
            // Every mode other than 0 lands here, so only the current action-mode reference is
            // cleared and the container is laid out again.
            default: {
                host.currentActionMode = null;
                host.actionBarContainer.requestLayout();
                return;
            }
            case 0: {
                // Offsets are reset only in overlay mode with an overlay view present, so the
                // container returns to its resting position.
                if (host.overlayMode) {
                    final View overlayView = host.overlayView;
                    if (overlayView != null) {
                        overlayView.setTranslationY(0);
                        host.actionBarContainer.setTranslationY(0);
                    }
                }
                // 8 is View.GONE, so the container is hidden and marked as no longer transitioning
                // before the callbacks are finished.
                host.actionBarContainer.setVisibility(8);
                host.actionBarContainer.setTransitioning(false);
                host.currentActionMode = null;
                final DataHolder2 actionModeHolder = host.actionModeHolder;
                // The callback is finished and both references are cleared together, so a later
                // end event finds nothing left to finish.
                if (actionModeHolder != null) {
                    actionModeHolder.finishActionMode(host.actionModeCallback);
                    host.actionModeCallback = null;
                    host.actionModeHolder = null;
                }
                final ActionBarOverlayLayout actionBarOverlayLayout = host.overlayLayout;
                // Insets are requested again on the overlay layout, but only when one exists.
                if (actionBarOverlayLayout != null) {
                    WeakHashMap weakHashMap = ViewTagHolder.tagsMap;
                    ViewInsetsHelper.requestApplyInsets(actionBarOverlayLayout);
                    return;
                }
                return;
            }
        }
    }

    /**
     * The action bar whose animation this listener finishes.
     */
    public final IntNameValue host;
}
