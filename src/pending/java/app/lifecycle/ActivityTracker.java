package app.lifecycle;

import androidx.lifecycle.e_2;
import androidx.lifecycle.w_2;

import java.util.Set;

import format.ByteFormatter;

public final class ActivityTracker implements e_2 {
    /**
     * Observers are removed when their lifecycle reports the matching event, so the set does not
     * hold finished owners.
     */
    public final Set observers = ByteFormatter.createSet();

    public final void track(w_2 owner) {
        // Registers only once per owner, so repeated tracking adds no duplicate observers.
        if (this.observers.add(owner)) {
            owner.m().a(this);
        }
    }

    @Override // androidx.lifecycle.e_2
    public final void a(w_2 owner) {
    }

    @Override // androidx.lifecycle.e_2
    public final void b(w_2 owner) {
        // Unregister before removing, so this tracker stops receiving events for the owner.
        owner.m().f(this);
        this.observers.remove(owner);
    }

    @Override // androidx.lifecycle.e_2
    public final void c(w_2 owner) {
    }

    @Override // androidx.lifecycle.e_2
    public final void i(w_2 owner) {
    }

    @Override // androidx.lifecycle.e_2
    public final void k(w_2 owner) {
    }

    @Override // androidx.lifecycle.e_2
    public final void r(w_2 owner) {
    }
}
