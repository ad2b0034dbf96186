/*
 * Keeps a set of lifecycle owners and observes each one, so that an owner leaves the set by itself
 * when its lifecycle is destroyed. The other lifecycle callbacks do nothing.
 */
package app.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Set;

import format.ByteFormatter;

public final class ActivityTracker implements DefaultLifecycleObserver {
    public final Set observers = ByteFormatter.createSet();

    /**
     * The observer is added only when the owner is new to the set, so tracking the same owner
     * twice registers only one observer.
     */
    public final void track(LifecycleOwner owner) {
        if (this.observers.add(owner)) {
            owner.getLifecycle().addObserver(this);
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner owner) {
        // Unregistering first stops further callbacks from the destroyed lifecycle; removing the
        // owner afterwards means the set no longer holds it after destruction.
        owner.getLifecycle().removeObserver(this);
        this.observers.remove(owner);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onPause(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner owner) {
    }
}
