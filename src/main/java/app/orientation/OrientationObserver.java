package app.orientation;

import androidx.lifecycle.W;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Observes the lifecycle of an activity and applies orientation modes to it.
 */
public final class OrientationObserver implements DefaultLifecycleObserver {
    /** Active observers, keyed by their activity. */
    public static final LinkedHashMap observers = new LinkedHashMap<>();

    /** Tracks the job for a scheduled orientation change to cancel it if a new one is requested. */
    public Job job;

    public final androidx.appcompat.app.AppCompatActivity owner;

    /**
     * Registers itself in the constructor, so creating an instance is enough to start observing.
     */
    public OrientationObserver(androidx.appcompat.app.AppCompatActivity owner) {
        this.owner = owner;
        // Register this observer with the owner's lifecycle.
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        // No-op
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        // No-op
    }

    /**
     * Cancels a pending orientation change and removes this observer from the map and the owner's
     * lifecycle, so the owner is no longer referenced afterwards.
     */
    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Cancel any pending orientation change.
        Job pending = job;
        if (pending != null) {
            pending.cancel(null);
        }

        // Unregister this observer from the map and the lifecycle registry
        Map map = observers;
        androidx.appcompat.app.AppCompatActivity activity = this.owner;
        map.remove(activity);
        activity.getLifecycle().removeObserver(this);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        // No-op
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        // No-op
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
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
        Job pending = job;
        if (pending != null) {
            pending.cancel(null);
        }

        // Launch a new coroutine in the owner's scope to handle the orientation change.
        job = BuildersKt.launch(W.f(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, cont) -> LockOrientationCoroutineKt.lockOrientation(this, orientationMode, (Continuation) cont));
    }
}
