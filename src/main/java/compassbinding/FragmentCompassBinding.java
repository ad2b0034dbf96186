/*
 * Binds the compass screen. Each pass reads the view model's compass-data flow and registers it as
 * observed id 0. It then writes the current and destination coordinates and the distance title and
 * value into their text views. The destination rows and the distance text show only when the data
 * reports a target. A new value on the flow reaches onFieldChange, which sets bit 1 so the next
 * pass rebinds; the flags are read and cleared under the binding's lock.
 */
package compassbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.compass.CompassData;
import app.compass.CompassViewModelBase;

import bindings.CompassFragmentBinding;

import com.google.android.material.textview.MaterialTextView;
import com.melralor.gps.area.calculator.R;
import com.quanoria.android.apps.gps.compass.lib.android.ui.compass.CompassView;

import kotlinx.coroutines.flow.StateFlow;

/**
 * fragment_compass binding: shows the view model's compass data (current position, distance and
 * destination); bit 1 is the data flow, bit 2 the view model, bit 4 the first pass.
 */
public final class FragmentCompassBinding extends CompassFragmentBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, always read and cleared together under the lock.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.centerGuideline, 8);
        ids.put(R.id.compassView, 9);
        ids.put(R.id.hintText, 10);
        ids.put(R.id.noteText, 11);
        ids.put(R.id.footerText, 12);
        ids.put(R.id.bottomText, 13);
    }

    public FragmentCompassBinding(View root, MaterialTextView distanceText, CompassView compassView,
            MaterialTextView headerText, MaterialTextView headerDetailText, MaterialTextView firstValueText,
            MaterialTextView firstLabelText, MaterialTextView headingText, ConstraintLayout rootLayout,
            MaterialTextView secondValueText, MaterialTextView thirdValueText, MaterialTextView secondLabelText) {
        super(root, distanceText, compassView, headerText, headerDetailText, firstValueText, firstLabelText,
                headingText, rootLayout, secondValueText, thirdValueText, secondLabelText);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            // The bits are cleared before the views are written, so a change arriving during the
            // pass marks a new one.
            mDirtyFlags = 0L;
        }
        CompassViewModelBase viewModel = mViewModel;
        StateFlow data = viewModel != null ? viewModel.getCompassData() : null;
        // The flow is registered on every pass, before the dirty check, so observation follows the
        // current view model; with no view model, null is registered.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, data);
        CompassData compassData = data != null ? (CompassData) data.getValue() : null;
        // Only bits 1, 2 and 4 lead to writing the views; a pass with none of them set returns
        // here.
        if ((dirty & 7L) == 0L) {
            return;
        }
        // Each coordinate falls back to null when the data or that position is missing, which
        // leaves the matching text view without text.
        String currentLatitude = compassData != null && compassData.currentLatLng != null ? compassData.currentLatLng.latitude : null;
        String currentLongitude = compassData != null && compassData.currentLatLng != null ? compassData.currentLatLng.longitude : null;
        String destinationLatitude = compassData != null && compassData.destinationLatLng != null ? compassData.destinationLatLng.latitude : null;
        String destinationLongitude = compassData != null && compassData.destinationLatLng != null ? compassData.destinationLatLng.longitude : null;
        // Missing data counts as having no target, which hides the destination rows.
        boolean hasTarget = compassData != null && compassData.hasTargetLocation;
        TextViewBindingAdapter.setText(headerText, currentLatitude);
        TextViewBindingAdapter.setText(headerDetailText, currentLongitude);
        TextViewBindingAdapter.setText(firstLabelText, compassData != null ? compassData.distanceTitle : null);
        TextViewBindingAdapter.setText(firstValueText, compassData != null ? compassData.distance : null);
        TextViewBindingAdapter.setText(secondLabelText, destinationLatitude);
        TextViewBindingAdapter.setText(secondValueText, destinationLongitude);
        // The destination rows show only when a target was given.
        int targetVisibility = hasTarget ? View.VISIBLE : View.GONE;
        secondLabelText.setVisibility(targetVisibility);
        secondValueText.setVisibility(targetVisibility);
        thirdValueText.setVisibility(targetVisibility);
        // Only the visibility of the distance text is bound here; it hides together with the
        // destination rows.
        distanceText.setVisibility(targetVisibility);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the compass-data flow, is registered; any other id is refused without marking
        // the binding dirty.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }
}
