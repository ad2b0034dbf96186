/*
 * Keeps the checked item of a NavigationBarView in step with the NavController's current
 * destination. The bar is held only through a weak reference, so this listener does not keep a
 * destroyed view alive, and on the first change after the view is collected it unregisters itself
 * from the controller.
 */
package app.nav.menu;

import com.google.android.material.navigation.NavigationBarView;

import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import androidx.navigation.FloatingWindow;
import androidx.navigation.NavController.OnDestinationChangedListener;

import androidx.navigation.ui.NavigationUI;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.lang.ref.WeakReference;

public final class MenuSelectionListener implements OnDestinationChangedListener {
    public final WeakReference<NavigationBarView> viewRef;
    public final NavController controller;

    public MenuSelectionListener(WeakReference<NavigationBarView> viewRef, NavController controller) {
        this.viewRef = viewRef;
        this.controller = controller;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        final NavigationBarView view = (NavigationBarView)viewRef.get();
        if (view == null) {
            // The view is gone, so stop listening.
            this.controller.removeOnDestinationChangedListener(this);
            return;
        }
        // Destinations of type FloatingWindow leave the current check state as it is.
        if (destination instanceof FloatingWindow) {
            return;
        }
        final Menu menu = view.getMenu();
        final int size = menu.size();
        for(int index = 0; index < size; ++index) {
            MenuItem item = menu.getItem(index);
            final MenuItem menuItem = item;
            // NavigationUI matches the destination and its parent graphs against the item id, so
            // an item tied to a nested graph is checked for any destination inside that graph.
            final boolean matches = NavigationUI.matchDestination$navigation_ui(destination, menuItem.getItemId());
            if (matches) {
                // Items that do not match are left alone here; if several items match, each is
                // checked in turn.
                menuItem.setChecked(true);
            }
        }
    }
}
