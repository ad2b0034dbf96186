/*
 * Inflates a fragment's options menu resource into the activity menu and forwards every selection
 * to that fragment. It records the inflated item ids so it can report to the framework which
 * selections belong to this menu.
 */
package app.orientation;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

public final class FragmentMenuProvider implements MenuProvider {
    public final ClickableMenuFragment fragment;
    public final int menuResId;

    public FragmentMenuProvider(int menuResId, ClickableMenuFragment fragment) {
        this.menuResId = menuResId;
        this.fragment = fragment;
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(this.menuResId, menu);
        ClickableMenuFragment clickableMenuFragment = this.fragment;
        // The list is cleared first, so a recreated menu replaces the earlier ids instead of
        // adding to them.
        clickableMenuFragment.menuItemIds.clear();
        int i = 0;
        while (i < menu.size()) {
            MenuItem item = menu.getItem(i);
            i++;
            // A null item stops the loop with IndexOutOfBoundsException, and the id list is left
            // only partly filled.
            if (item != null) {
                clickableMenuFragment.menuItemIds.add(Integer.valueOf(item.getItemId()));
            } else {
                throw new IndexOutOfBoundsException();
            }
        }
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        // The fragment is told about every selection. True is returned only for ids from this
        // menu, so other items can still go on to other providers.
        this.fragment.onMenuItemIdSelected(menuItem.getItemId());
        return this.fragment.menuItemIds.contains(Integer.valueOf(menuItem.getItemId()));
    }
}
