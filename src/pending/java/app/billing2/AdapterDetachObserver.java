package app.billing2;

import androidx.lifecycle.n_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.u_2;
import androidx.lifecycle.w_2;
import androidx.recyclerview.widget.RecyclerView;

import app.lists.ListStateMap;
import app.screens.ScreenStateMap;

/**
 * The kind value chooses which state table decides when to act. Any value above 1 uses
 * ListStateMap.
 */
public final class AdapterDetachObserver implements u_2 {
    public final int kind;
    public final RecyclerView view;

    public AdapterDetachObserver(RecyclerView recyclerView, int i) {
        this.kind = i;
        this.view = recyclerView;
    }

    /**
     * In every branch, a state that maps to 1 clears the adapter, which detaches it from the view.
     * All other states do nothing.
     */
    @Override
    public final void f(w_2 source, n_2 event) {
        switch (this.kind) {
            case 0: {
                o_2 state = event.a();
                // With this table, only the state with ordinal 0 clears the adapter.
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
                o_2 state = event.a();
                switch (ScreenStateMap.$SwitchMap$androidx$lifecycle$o_2[state.ordinal()]) {
                    case 1:
                        this.view.setAdapter(null);
                        break;
                    default:
                        break;
                }
                return;
            }
            default: {
                o_2 state = event.a();
                switch (ListStateMap.$SwitchMap$androidx$lifecycle$o_2[state.ordinal()]) {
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
