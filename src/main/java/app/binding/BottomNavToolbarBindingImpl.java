/*
 * Builds a BottomNavToolbarBinding from an inflated root view by taking a slot array from k0.g_2.h
 * and casting four of its slots into the parent constructor. A single long, dirtyFlags, tracks
 * pending work: the constructor sets it to 1, c() clears it and e() reports whether it is nonzero.
 * i() always returns false, so no change is ever recorded after the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.melralor.gps.area.calculator.R;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavToolbarBindingImpl extends BottomNavToolbarBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray array = new SparseIntArray();
        viewIdMap = array;
        // Values are slot numbers from 1 to 5, one below the array size of 6 requested in the
        // constructor; slot 0 is not mapped here and is read as the ConstraintLayout.
        array.put(R.id.drawer, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.scrollView, 3);
        viewIdMap.put(R.id.bottomNavFragment, 4);
        viewIdMap.put(R.id.bottomNavigation, 5);
    }

    public BottomNavToolbarBindingImpl(View rootView) {
        this(rootView, k0.g_2.h(rootView, 6, viewIdMap));
    }

    // The views are looked up once and shared by all constructor arguments.
    private BottomNavToolbarBindingImpl(View rootView, Object[] bindings) {
        super(rootView, (RelativeLayout) bindings[4], (BottomNavigationView) bindings[5], (ConstraintLayout) bindings[0], (MaterialToolbar) bindings[2]);
        this.dirtyFlags = -1L;
        this.constraintLayout.setTag(null);
        n(rootView);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        k();
    }

    @Override
    public final void c() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
        return false;
    }
}
