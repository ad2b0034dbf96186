package app.nav.menu;

import C5.o_2;

import D0.E_2;
import D0.I_2;
import D0.d_2;
import D0.n_2;

import V.c_2;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.lang.ref.WeakReference;

/**
 * Checks the menu item that matches the newly shown destination. Holds the view weakly, so this
 * listener never keeps it alive.
 */
public final class MenuSelectionListener implements n_2 {
    public final WeakReference<o_2> viewRef;
    public final I_2 controller;

    public MenuSelectionListener(WeakReference<o_2> viewRef, I_2 controller) {
        this.viewRef = viewRef;
        this.controller = controller;
    }

    @Override
    public final void a(I_2 controller, E_2 destination, Bundle arguments) {
        final o_2 view = (o_2)viewRef.get();
        if (view == null) {
            // The view is gone, so stop listening.
            this.controller.p.remove(this);
            return;
        }
        // Destinations of type d_2 leave the current check state as it is.
        if (destination instanceof d_2) {
            return;
        }
        final Menu menu = view.getMenu();
        final int size = menu.size();
        for(int index = 0; index < size; ++index) {
            MenuItem item = menu.getItem(index);
            final MenuItem menuItem = item;
            final boolean matches = c_2.I(menuItem.getItemId(), destination);
            // Items that do not match are never unchecked here, so clearing depends on
            // setChecked(true) in the menu's own handling.
            if (matches) {
                menuItem.setChecked(true);
            }
        }
    }
}
