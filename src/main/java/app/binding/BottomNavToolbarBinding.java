/*
 * Keeps final references to a screen's outer RelativeLayout, its BottomNavigationView, a
 * ConstraintLayout and a MaterialToolbar, stored exactly as the constructor receives them. It has
 * no item or view-model field, so there is no data for a subclass to push into these views.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavToolbarBinding extends k0.g_2 {
    public static final int bindingIndex = 0;
    public final RelativeLayout relativeLayout;
    public final BottomNavigationView bottomNavigation;
    public final ConstraintLayout constraintLayout;
    public final MaterialToolbar toolbar;

    public BottomNavToolbarBinding(View rootView, RelativeLayout relativeLayout, BottomNavigationView bottomNav, ConstraintLayout constraintLayout, MaterialToolbar toolbar) {
        super(rootView, 0, null);
        this.relativeLayout = relativeLayout;
        this.bottomNavigation = bottomNav;
        this.constraintLayout = constraintLayout;
        this.toolbar = toolbar;
    }
}
