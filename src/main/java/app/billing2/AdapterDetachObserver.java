/*
 * Lifecycle observer that sets a RecyclerView's adapter to null when the owner's lifecycle heads
 * to the destroyed state. The table marks only ordinal 0, which in androidx Lifecycle.State is
 * DESTROYED, with label 1; every other state reads 0 and falls to the default branch.
 */
package app.billing2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;


/**
 * The kind value chooses the branch; every branch reads the same state table, LifecycleStateMap.
 */
public final class AdapterDetachObserver implements LifecycleEventObserver {
    public final int kind;
    public final RecyclerView view;

    public AdapterDetachObserver(RecyclerView recyclerView, int i) {
        this.kind = i;
        this.view = recyclerView;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // All three kind branches run the same steps, so the kind given to the constructor does
        // not change the outcome.
        switch (this.kind) {
            case 0: {
                Lifecycle.State state = event.getTargetState();
                // ON_DESTROY targets DESTROYED, ordinal 0, which maps to 1 and clears the adapter;
                // ON_STOP targets CREATED, reads 0 and leaves the adapter in place.
                switch (LifecycleStateMap.$SwitchMap$androidx$lifecycle$o_2[state.ordinal()]) {
                    case 1:
                        this.view.setAdapter(null);
                        break;
                    default:
                        break;
                }
                return;
            }
            case 1: {
                Lifecycle.State state = event.getTargetState();
                switch (LifecycleStateMap.$SwitchMap$androidx$lifecycle$o_2[state.ordinal()]) {
                    case 1:
                        this.view.setAdapter(null);
                        break;
                    default:
                        break;
                }
                return;
            }
            default: {
                Lifecycle.State state = event.getTargetState();
                switch (LifecycleStateMap.$SwitchMap$androidx$lifecycle$o_2[state.ordinal()]) {
                    case 1:
                        this.view.setAdapter(null);
                        break;
                    default:
                        break;
                }
                return;
            }
        }
    }
}
