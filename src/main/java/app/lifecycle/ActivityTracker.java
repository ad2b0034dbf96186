package app.lifecycle;

import androidx.lifecycle.e_2;
import androidx.lifecycle.LifecycleOwner;

import java.util.Set;

import format.ByteFormatter;

public final class ActivityTracker implements e_2 {
    /**
     * Observers are removed when their lifecycle reports the matching event, so the set does not
     * hold finished owners.
     */
    public final Set observers = ByteFormatter.createSet();

    public final void track(LifecycleOwner owner) {
        // Registers only once per owner, so repeated tracking adds no duplicate observers.
        if (this.observers.add(owner)) {
            owner.getLifecycle().addObserver(this);
        }
    }

    @Override // androidx.lifecycle.e_2
    public final void a(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.e_2
    public final void b(LifecycleOwner owner) {
        // Unregister before removing, so this tracker stops receiving events for the owner.
        owner.getLifecycle().removeObserver(this);
        this.observers.remove(owner);
    }

    @Override // androidx.lifecycle.e_2
    public final void c(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.e_2
    public final void i(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.e_2
    public final void k(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.e_2
    public final void r(LifecycleOwner owner) {
    }
}
