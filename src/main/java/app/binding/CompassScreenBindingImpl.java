/*
 * Fills the compass screen's views from an inflated root and keeps four info texts and a divider
 * in step with the attached DetailInfo and view model. Pending work is kept as bits in dirtyFlags:
 * i() sets bit 1 when the watched visibility flow reports a change, and the constructor seeds bit
 * 8 so the first pass recomputes everything. c() takes and clears the bits under the lock, copies
 * the item's strings into the texts, hides the texts whose string is null, and shows or hides the
 * divider from the view model's visibility state.
 */
package app.binding;

import android.util.SparseIntArray;

import com.melralor.gps.area.calculator.R;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import A8.t_2;

import app.orientation.BaseViewModel;

import com.quanoria.android.apps.gps.compass.lib.android.CompactCompassView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;

import F7.DetailInfo;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CompassScreenBindingImpl extends CompassScreenBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray array = new SparseIntArray();
        viewIdMap = array;
        // Values are slot numbers 5 to 22, one below the array size of 23 requested in the
        // constructor; slots 0 to 4 are not mapped here and are read as the info layout and the
        // four info texts.
        array.put(R.id.divider, 5);
        viewIdMap.put(R.id.mapContainer, 6);
        viewIdMap.put(R.id.mapTypeButton, 7);
        viewIdMap.put(R.id.locationAccuracyButton, 8);
        viewIdMap.put(R.id.myLocationButton, 9);
        viewIdMap.put(R.id.allLocationsButton, 10);
        viewIdMap.put(R.id.terrainRadarButton, 11);
        viewIdMap.put(R.id.sosButton, 12);
        viewIdMap.put(R.id.navigateCompassButton, 13);
        viewIdMap.put(R.id.heading, 14);
        viewIdMap.put(R.id.headingText, 15);
        viewIdMap.put(R.id.helpButton, 16);
        viewIdMap.put(R.id.locateButton, 17);
        viewIdMap.put(R.id.goBackButton, 18);
        viewIdMap.put(R.id.moreActionsButton, 19);
        viewIdMap.put(R.id.goForwardButton, 20);
        viewIdMap.put(R.id.measureAreaButton, 21);
        viewIdMap.put(R.id.measureDistanceButton, 22);
    }

    public CompassScreenBindingImpl(View rootView) {
        this(rootView, k0.g_2.h(rootView, 23, viewIdMap));
    }

    // The views are looked up once and shared by all constructor arguments.
    private CompassScreenBindingImpl(View rootView, Object[] bindings) {
        super(rootView, (MaterialButton) bindings[20], (ImageButton) bindings[10], (MaterialButton) bindings[21], (CompactCompassView) bindings[13], (ImageButton) bindings[9], (MaterialButton) bindings[22], (View) bindings[5], (ImageButton) bindings[8], (ImageButton) bindings[7], (MapView) bindings[6], (MaterialButton) bindings[18], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (MaterialButton) bindings[19], (ConstraintLayout) bindings[0], (ImageButton) bindings[12], (ImageButton) bindings[11]);
        this.dirtyFlags = -1L;
        this.headingText.setTag(null);
        this.latitudeText.setTag(null);
        this.longitudeText.setTag(null);
        this.accuracyText.setTag(null);
        this.infoLayout.setTag(null);
        n(rootView);
        synchronized (this) {
            // Bit 8 lies in both masks that c() tests, 10 and 13, so the first refresh fills the
            // texts and sets the divider even though no change has been reported.
            this.dirtyFlags = 8L;
        }
        k();
    }

    @Override
    public final void c() {
        long dirty;
        String headerText;
        String dateText;
        String timeText;
        String speedText;
        int headerVisibility;
        int speedVisibility;
        int dateVisibility;
        int timeVisibility;
        // The flags are read and zeroed in one locked step, so a bit set by i() while this method
        // runs stays in dirtyFlags for a later pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DetailInfo item = this.item;
        BaseViewModel viewModel = this.viewModel;
        int dividerVisibility = 0;
        // Mask 10 covers bit 2 and the initial bit 8; a change of the visibility flow alone (bit
        // 1) skips this block and leaves the texts untouched.
        if ((dirty & 10) != 0) {
            if (item != null) {
                headerText = item.second;
                dateText = item.fourth;
                timeText = item.first;
                speedText = item.third;
            } else {
                headerText = null;
                dateText = null;
                timeText = null;
                speedText = null;
            }
            boolean hasHeader = headerText != null;
            boolean hasDate = dateText != null;
            boolean hasTime = timeText != null;
            boolean hasSpeed = speedText != null;
            if ((dirty & 10) != 0) {
                dirty |= hasHeader ? 128L : 64L;
            }
            if ((dirty & 10) != 0) {
                dirty |= hasDate ? 2048L : 1024L;
            }
            if ((dirty & 10) != 0) {
                dirty |= hasTime ? 512L : 256L;
            }
            if ((dirty & 10) != 0) {
                dirty |= hasSpeed ? 32L : 16L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE: for example item.second == null gives
            // headingText GONE, while a non-null item.third shows accuracyText with that string.
            headerVisibility = hasHeader ? 0 : 8;
            speedVisibility = hasSpeed ? 0 : 8;
            dateVisibility = hasDate ? 0 : 8;
            timeVisibility = hasTime ? 0 : 8;
        } else {
            headerText = null;
            dateText = null;
            timeText = null;
            speedText = null;
            headerVisibility = 0;
            speedVisibility = 0;
            dateVisibility = 0;
            timeVisibility = 0;
        }
        // Mask 13 covers bit 1 from i(), bit 4 and the initial bit 8; with no view model the state
        // and its value are both null.
        if ((dirty & 13) != 0) {
            t_2 visibilityState = viewModel != null ? viewModel.visibilityState : null;
            k0.k_2.b(this, 0, visibilityState);
            boolean visible = k0.g_2.l(visibilityState != null ? (Boolean) ((MutableStateFlow) visibilityState.a).getValue() : null);
            if ((dirty & 13) != 0) {
                dirty |= visible ? 8192L : 4096L;
            }
            // The divider is VISIBLE (0) when the flag from k0.g_2.l is true and GONE (8)
            // otherwise.
            dividerVisibility = visible ? 0 : 8;
        }
        if ((dirty & 13) != 0) {
            this.divider.setVisibility(dividerVisibility);
        }
        // The texts are filled by position, not by name: headingText gets item.second,
        // latitudeText item.fourth, longitudeText item.first and accuracyText item.third.
        if ((dirty & 10) != 0) {
            this.headingText.setVisibility(headerVisibility);
            TextViewBindingAdapter.setText(this.headingText, headerText);
            this.latitudeText.setVisibility(dateVisibility);
            TextViewBindingAdapter.setText(this.latitudeText, dateText);
            this.longitudeText.setVisibility(timeVisibility);
            TextViewBindingAdapter.setText(this.longitudeText, timeText);
            this.accuracyText.setVisibility(speedVisibility);
            TextViewBindingAdapter.setText(this.accuracyText, speedText);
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
