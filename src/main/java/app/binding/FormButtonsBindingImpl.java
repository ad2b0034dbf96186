/*
 * Builds a FormButtonsBinding from an inflated root and keeps one view in step with the view
 * model: the divider, whose visibility follows the view model's visibility flow. Pending work
 * lives in dirtyFlags; the constructor seeds bit 4, i() adds bit 1 when the flow changes, and c()
 * takes and clears the bits under the lock before applying them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import A8.t_2;

import com.melralor.gps.area.calculator.R;

import kotlinx.coroutines.flow.StateFlow;

import app.orientation.BaseViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FormButtonsBindingImpl extends FormButtonsBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray array = new SparseIntArray();
        viewIdMap = array;
        // Values are slot numbers 1 to 12, one below the array size of 13 requested in the
        // constructor; slot 0 is not mapped here and is read as the form layout.
        array.put(R.id.divider, 1);
        viewIdMap.put(R.id.fieldA, 2);
        viewIdMap.put(R.id.floatingButton, 3);
        viewIdMap.put(R.id.fieldB, 4);
        viewIdMap.put(R.id.inputLayout, 5);
        viewIdMap.put(R.id.input, 6);
        viewIdMap.put(R.id.menuButton, 7);
        viewIdMap.put(R.id.datesFromButton, 8);
        viewIdMap.put(R.id.previousButton, 9);
        viewIdMap.put(R.id.datesToButton, 10);
        viewIdMap.put(R.id.discardDatesResultImageButton, 11);
        viewIdMap.put(R.id.applyReloadButton, 12);
    }

    public FormButtonsBindingImpl(View rootView) {
        this(rootView, k0.g_2.h(rootView, 13, viewIdMap));
    }

    // The views are looked up once and shared by all constructor arguments.
    private FormButtonsBindingImpl(View rootView, Object[] bindings) {
        super(rootView, (MaterialButton) bindings[8], (MaterialButton) bindings[11], (MaterialButton) bindings[10], (View) bindings[1], (ConstraintLayout) bindings[0], (TextInputEditText) bindings[6], (MaterialButton) bindings[12]);
        this.dirtyFlags = -1L;
        this.formLayout.setTag(null);
        n(rootView);
        synchronized (this) {
            // Bit 4 is inside mask 7 tested by c(), so the first refresh sets the divider's
            // visibility without any reported change.
            this.dirtyFlags = 4L;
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
        BaseViewModel viewModel = this.viewModel;
        int visibility = 0;
        // Mask 7 is bits 1, 2 and 4; with no view model the state is null and a null Boolean is
        // handed to k0.g_2.l.
        if ((dirty & 7) != 0) {
            t_2 confirmationState = viewModel != null ? viewModel.visibilityState : null;
            k0.k_2.b(this, 0, confirmationState);
            Boolean value = confirmationState != null ? (Boolean) confirmationState.a.getValue() : null;
            boolean visible = k0.g_2.l(value);
            if ((dirty & 7) != 0) {
                dirty |= visible ? 16L : 8L;
            }
            // The visibility stays 0 (VISIBLE) unless the flag is false, in which case it becomes
            // 8 (GONE).
            if (!visible) {
                visibility = 8;
            }
        }
        if ((dirty & 7) != 0) {
            this.divider.setVisibility(visibility);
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
        // Only local field 0 with field id 0 records a change, by setting bit 1; any other
        // combination returns false and leaves the flags alone.
        if (localFieldId != 0) {
            return false;
        }
        StateFlow state = (StateFlow) obj;
        boolean onChanged = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            onChanged = true;
        }
        return onChanged;
    }
}
