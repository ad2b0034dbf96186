/*
 * Keeps a detail screen in step with a DetailInfo and a DetailViewModel. Four DetailInfo strings
 * fill the time, distance, status and speed text views, the view model's visibility flow decides
 * whether the map is shown, and its loading flow decides whether the divider is shown. Each c()
 * pass copies and clears dirtyFlags under the lock, then refreshes only the view groups whose bits
 * were pending. i() receives flow changes and sets bit 0x1 for the visibility flow or 0x2 for the
 * loading flow, which a later c() pass turns into new visibility.
 */
package app.binding;

import kotlinx.coroutines.flow.StateFlow;
import com.melralor.gps.area.calculator.R;
import A8.t_2;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;

import k0.g_2;
import k0.k_2;
import F7.DetailInfo;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.detail.save.DetailViewModel;

public final class PlaceDetailBinding extends BaseBinding {

    /**
     * Maps layout view ids to array slots 6 to 23; slots 0 to 5 are read by the casts without an
     * entry here.
     */
    public static final SparseIntArray VIEW_INDEX = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEX.put(2131362161, 6);
        VIEW_INDEX.put(2131362341, 7);
        VIEW_INDEX.put(2131362179, 8);
        VIEW_INDEX.put(R.id.myLocation, 9);
        VIEW_INDEX.put(R.id.mapType, 10);
        VIEW_INDEX.put(R.id.detailedShare, 11);
        VIEW_INDEX.put(R.id.allLocations, 12);
        VIEW_INDEX.put(R.id.sos, 13);
        VIEW_INDEX.put(2131361910, 14);
        VIEW_INDEX.put(2131362214, 15);
        VIEW_INDEX.put(2131361913, 16);
        VIEW_INDEX.put(2131362213, 17);
        VIEW_INDEX.put(R.id.detailedBack, 18);
        VIEW_INDEX.put(R.id.detailedForward, 19);
        VIEW_INDEX.put(2131362340, 20);
        VIEW_INDEX.put(2131362166, 21);
        VIEW_INDEX.put(2131362167, 22);
        VIEW_INDEX.put(R.id.saveLocation, 23);
    }

    private PlaceDetailBinding(@NonNull View root, @NonNull Object[] bindings) {
        super(root, (ImageButton) bindings[11], (MaterialButton) bindings[18], (ImageButton) bindings[10], (MaterialButton) bindings[19], (View) bindings[6], (MaterialButton) bindings[23], (ConstraintLayout) bindings[5], (ImageButton) bindings[9], (MapView) bindings[8], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (RecyclerView) bindings[20], (ConstraintLayout) bindings[0], (ImageButton) bindings[13], (ImageButton) bindings[12]);
        mapView.setTag(null);
        timeText.setTag(null);
        distanceText.setTag(null);
        statusText.setTag(null);
        speedText.setTag(null);
        controlLayout.setTag(null);
        n(root);
        // mark every binding dirty before the first pass
        synchronized (this) {
            // 0x10 falls inside every mask c() tests (0x14, 0x1b, 0x19 and 0x1a), so the first
            // pass sets the texts and all visibilities.
            dirtyFlags = 16L;
        }
        k();
    }

    /**
     * Returns {@code true} while any binding is still dirty.
     */
    @Override
    public final boolean e() {
        boolean isAnyInvalidated = false;
        synchronized (this) {
            isAnyInvalidated |= dirtyFlags != 0L;
        }
        return isAnyInvalidated;
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DetailInfo detailInfo = item;
        DetailViewModel viewModel = this.viewModel;
        int progressVisibility = 0;
        // Mask 0x14 covers bits 0x4 and 0x10; either one refreshes all four text views together.
        long detailInfoDirty = dirtyFlags & 0x14L;
        String detailInfoThird;
        String detailInfoFirst;
        String detailInfoSecond;
        String detailInfoFourth;
        int thirdInfoVisibility;
        int firstInfoVisibility;
        int secondInfoVisibility;
        int fourthInfoVisibility;
        if (detailInfoDirty != 0L) {
            if (detailInfo != null) {
                detailInfoThird = detailInfo.third;
                detailInfoFirst = detailInfo.first;
                detailInfoSecond = detailInfo.second;
                detailInfoFourth = detailInfo.fourth;
            }
            else {
                detailInfoFourth = null;
                detailInfoThird = null;
                detailInfoFirst = null;
                detailInfoSecond = null;
            }
            // Each null string hides its view. For example, a DetailInfo with a null fourth and
            // the other three set leaves speedText GONE and the other three VISIBLE.
            boolean bool0 = detailInfoThird != null;
            boolean bool1 = detailInfoFirst != null;
            boolean bool2 = detailInfoSecond != null;
            boolean bool3 = detailInfoFourth != null;
            if (detailInfoDirty != 0L) {
                // The branch bits (0x20 up to 0x10000) lie outside every mask tested later, so
                // they record the choice without widening which views are updated.
                dirtyFlags |= bool0 ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= bool1 ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= bool2 ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= bool3 ? 0x100L : 0x80L;
            }
            thirdInfoVisibility = bool0 ? View.VISIBLE : View.GONE;
            firstInfoVisibility = bool1 ? View.VISIBLE : View.GONE;
            secondInfoVisibility = bool2 ? View.VISIBLE : View.GONE;
            fourthInfoVisibility = bool3 ? View.VISIBLE : View.GONE;
        }
        else {
            detailInfoFourth = null;
            detailInfoThird = null;
            detailInfoFirst = null;
            detailInfoSecond = null;
            firstInfoVisibility = 0;
            thirdInfoVisibility = 0;
            secondInfoVisibility = 0;
            fourthInfoVisibility = 0;
        }
        int mapVisibility;
        // 0x1b is the union of the map mask 0x19 and the divider mask 0x1a, so any of the bits
        // 0x1, 0x2, 0x8 or 0x10 enters this block.
        if ((dirtyFlags & 0x1bL) != 0L) {
            long visibilityDirty = dirtyFlags & 0x19L;
            if (visibilityDirty != 0L) {
                // A null view model yields a null flow, so k_2.b and g_2.l are both passed null;
                // slot 0 here matches case 0 in i().
                t_2 viewModelVisibility = viewModel != null ? viewModel.visibilityState : null;
                k_2.b(this, 0, viewModelVisibility);
                boolean hidden = g_2.l(viewModelVisibility != null ? (Boolean) viewModelVisibility.getValue() : null);
                if (visibilityDirty != 0L) {
                    dirtyFlags |= hidden ? 0x40L : 0x20L;
                }
                // For example, pending flags of just 0x1 give 0x1 & 0x19 = 0x1, so the flow is
                // read again and only mapView's visibility is written; the divider and texts keep
                // their state.
                mapVisibility = hidden ? View.GONE : View.VISIBLE;
            }
            else {
                mapVisibility = 0;
            }
            long loadingDirty = dirtyFlags & 0x1aL;
            if (loadingDirty != 0L) {
                t_2 viewModelLoading = viewModel != null ? viewModel.loadingState : null;
                // Slot 1 matches case 1 in i(). Unlike the visibility flow, this value is read
                // through the flow's field a.
                k_2.b(this, 1, viewModelLoading);
                boolean loading = g_2.l(viewModelLoading != null ? (Boolean) viewModelLoading.a.getValue() : null);
                if (loadingDirty != 0L) {
                    dirtyFlags |= loading ? 0x1000L : 0x800L;
                }
                // When only 0x1 is pending, progressVisibility keeps its initial 0, but the
                // divider write below does not run because 0x1 & 0x1a is 0.
                progressVisibility = loading ? View.VISIBLE : View.GONE;
            }
        }
        else {
            mapVisibility = 0;
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.divider.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.mapView.setVisibility(mapVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            this.distanceText.setVisibility(secondInfoVisibility);
            TextViewBindingAdapter.setText(this.distanceText, detailInfoSecond);
            this.statusText.setVisibility(thirdInfoVisibility);
            TextViewBindingAdapter.setText(this.statusText, detailInfoThird);
            this.timeText.setVisibility(firstInfoVisibility);
            TextViewBindingAdapter.setText(this.timeText, detailInfoFirst);
            this.speedText.setVisibility(fourthInfoVisibility);
            TextViewBindingAdapter.setText(this.speedText, detailInfoFourth);
        }
    }

    public PlaceDetailBinding(View root) {
        // 24 slots cover indexes 0 to 23, which are used by the casts and by VIEW_INDEX.
        this(root, g_2.h(root, 24, VIEW_INDEX));
    }

    // local field 0 is the visibility flow, 1 the loading flow
    @Override
    public final boolean i(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
        case 0: {
            StateFlow viewModelVisibility = (StateFlow) object;
            return onChangeViewModelVisibility(fieldId);
        }
        case 1: {
            StateFlow viewModelLoading = (StateFlow) object;
            boolean changed = false;
            // Only fieldId 0 marks the loading group dirty with bit 0x2; any other id returns
            // false and leaves dirtyFlags untouched.
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        }
        // Local field ids other than 0 and 1 report no change.
        return false;
    }

    /**
     * Sets bit 0x1, which among the masks only 0x19 and the outer 0x1b contain, so the next c()
     * pass refreshes just the map's visibility; returns true only for fieldId 0.
     */
    public final boolean onChangeViewModelVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

}
