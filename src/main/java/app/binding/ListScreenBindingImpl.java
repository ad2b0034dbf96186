/*
 * Builds a ListScreenBinding from an inflated root and keeps three views' visibility in step with
 * three flows of the attached SavedViewModel: a visibility flag, a list and a set. i() turns a
 * change in each flow into its own bit of dirtyFlags (1, 2 and 4), and the constructor seeds bit
 * 16 so the first pass handles all three. c() takes and clears the bits under the lock, then
 * recomputes only the views whose mask meets a set bit, and e() reports whether any bit is
 * pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import A8.t_2;

import com.melralor.gps.area.calculator.R;

import kotlinx.coroutines.flow.StateFlow;

import saved.tasks.SavedViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;
import java.util.Set;

public final class ListScreenBindingImpl extends ListScreenBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray array = new SparseIntArray();
        viewIdMap = array;
        // Values are slot numbers 2 to 6 for an array of size 7; slots 0 and 1 are not mapped here
        // and are read as the root and list layouts.
        array.put(R.id.emptyView, 2);
        viewIdMap.put(R.id.divider, 3);
        viewIdMap.put(R.id.titleText, 4);
        viewIdMap.put(R.id.action_reset_filters, 5);
        viewIdMap.put(R.id.recyclerView, 6);
    }

    public ListScreenBindingImpl(View rootView) {
        this(rootView, k0.g_2.h(rootView, 7, viewIdMap));
    }

    // The views are looked up once and shared by all constructor arguments.
    private ListScreenBindingImpl(View rootView, Object[] bindings) {
        super(rootView, (View) bindings[2], (View) bindings[3], (MaterialTextView) bindings[4], (ConstraintLayout) bindings[1], (MaterialButton) bindings[5], (RecyclerView) bindings[6], (ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.listLayout.setTag(null);
        this.rootLayout.setTag(null);
        n(rootView);
        synchronized (this) {
            // Bit 16 lies in every mask c() tests (25, 26, 28 and 31), so the first pass reads all
            // three flows.
            this.dirtyFlags = 16L;
        }
        k();
    }

    @Override
    public final void c() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SavedViewModel viewModel = this.viewModel;
        boolean isEmpty;
        int emptyViewVisibility = 0;
        int listLayoutVisibility = 0;
        int emptyListVisibility;
        int headerVisibility;
        boolean hasList = false;
        List selectionList = null;
        Set selectedSet = null;
        if ((31 & dirty) != 0) {
            // Mask 25 is bits 1, 8 and 16; the emptyView field becomes VISIBLE when the flag from
            // the visibility flow is true and GONE otherwise.
            if ((dirty & 25) != 0) {
                t_2 visibilityState = viewModel != null ? viewModel.visibilityState : null;
                k0.k_2.b(this, 0, visibilityState);
                boolean visible = k0.g_2.l(visibilityState != null ? (Boolean) visibilityState.a.getValue() : null);
                if ((dirty & 25) != 0) {
                    dirty |= visible ? 4096L : 2048L;
                }
                emptyViewVisibility = visible ? 0 : 8;
            }
            // Mask 26 is bits 2, 8 and 16; a null view model or a null flow value leaves
            // selectionList null, which keeps hasList false.
            if ((dirty & 26) != 0) {
                StateFlow selectionState = viewModel != null ? viewModel.getLocationState() : null;
                k0.k_2.b(this, 1, selectionState);
                selectionList = selectionState != null ? (List) selectionState.getValue() : null;
                hasList = selectionList != null;
                if ((dirty & 26) != 0) {
                    dirty |= hasList ? 64L : 32L;
                }
            }
            // Mask 28 is bits 4, 8 and 16; a null set counts as size 0, so listLayout shows only
            // while the set holds entries, e.g. two entries give VISIBLE and none give GONE.
            if ((dirty & 28) != 0) {
                StateFlow exportState = viewModel != null ? viewModel.getExportState() : null;
                k0.k_2.b(this, 2, exportState);
                selectedSet = exportState != null ? (Set) exportState.getValue() : null;
                int size = selectedSet != null ? selectedSet.size() : 0;
                boolean hasSelection = size > 0;
                if ((dirty & 28) != 0) {
                    dirty |= hasSelection ? 256L : 128L;
                }
                listLayoutVisibility = hasSelection ? 0 : 8;
            }
        }
        isEmpty = false;
        emptyListVisibility = 0;
        // Bit 64 reaches the local copy only when the list branch above found a non-null list, so
        // emptiness is checked only then: an empty list gives 0 (VISIBLE), a list of three gives 8
        // (GONE).
        if ((dirty & 64) != 0) {
            if (selectionList != null) {
                isEmpty = selectionList.isEmpty();
            }
            if ((dirty & 64) != 0) {
                dirty |= isEmpty ? 1024L : 512L;
            }
            emptyListVisibility = isEmpty ? 0 : 8;
        }
        // Without a list the header stays hidden; with one it shows only while the list is empty.
        if ((dirty & 26) != 0) {
            headerVisibility = hasList ? emptyListVisibility : 8;
        } else {
            headerVisibility = 0;
        }
        if ((dirty & 25) != 0) {
            this.emptyView.setVisibility(emptyViewVisibility);
        }
        if ((dirty & 26) != 0) {
            this.headerView.setVisibility(headerVisibility);
        }
        if ((dirty & 28) != 0) {
            this.listLayout.setVisibility(listLayoutVisibility);
        }
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            return flags != 0L;
        }
    }

    @Override
    public final boolean i(int localFieldId, int fieldId, Object obj) {
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                StateFlow state = (StateFlow) obj;
                return onChangeViewModelList(fieldId);
            }
            if (localFieldId != 2) {
                return false;
            }
            StateFlow state = (StateFlow) obj;
            boolean onChanged = false;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                onChanged = true;
            }
            return onChanged;
        } else {
            StateFlow state = (StateFlow) obj;
            return onChangeViewModelVisible(fieldId);
        }
    }

    /**
     * Reached from i() for local field 0; bit 1 makes the next refresh recompute the emptyView
     * field's visibility.
     */
    public final boolean onChangeViewModelVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached from i() for local field 1; bit 2 makes the next refresh recompute headerView from
     * the list.
     */
    public final boolean onChangeViewModelList(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
