package app.orientation;

import androidx.lifecycle.W;
import androidx.lifecycle.e_2;
import androidx.lifecycle.w_2;

import java.util.LinkedHashMap;
import java.util.Map;

import x8.j0_2;
import x8.p0_2;
import x8.x_2;

/**
 * Observes the lifecycle of an activity and applies orientation modes to it.
 */
public final class OrientationObserver implements e_2 {
    /** Active observers, keyed by their activity. */
    public static final LinkedHashMap observers = new LinkedHashMap<>();

    /** Tracks the job for a scheduled orientation change to cancel it if a new one is requested. */
    public p0_2 job;

    public final o.j_2 owner;

    /**
     * Registers itself in the constructor, so creating an instance is enough to start observing.
     */
    public OrientationObserver(o.j_2 owner) {
        this.owner = owner;
        // Register this observer with the owner's lifecycle.
        owner.a.a(this);
    }

    @Override
    public final void r(w_2 owner) {
        // No-op
    }

    @Override
    public final void a(w_2 owner) {
        // No-op
    }

    /**
     * Cancels a pending orientation change and removes this observer from the map and the owner's
     * lifecycle, so the owner is no longer referenced afterwards.
     */
    @Override
    public final void b(w_2 owner) {
        // Cancel any pending orientation change.
        j0_2 pending = job;
        if (pending != null) {
            pending.b(null);
        }

        // Unregister this observer from the map and the lifecycle registry
        Map map = observers;
        N.i_2 activity = this.owner;
        map.remove(activity);
        activity.a.f(this);
    }

    @Override
    public final void c(w_2 owner) {
        // No-op
    }

    @Override
    public final void i(w_2 owner) {
        // No-op
    }

    @Override
    public final void k(w_2 owner) {
        // No-op
    }

    /**
     * Applies a specific orientation to the activity.
     * If called again before the previous request has run, that request is cancelled.
     *
     * @param orientationMode The desired OrientationMode to apply.
     */
    public final void applyOrientation(OrientationMode orientationMode) {
        // Cancel any previously scheduled orientation change to ensure only the latest one is applied.
        j0_2 pending = job;
        if (pending != null) {
            pending.b(null);
        }

        // Launch a new coroutine in the owner's scope to handle the orientation change.
        job = x_2.p(W.f(owner), null, new LockOrientationCoroutine(this, orientationMode, null), 3);
    }
}
