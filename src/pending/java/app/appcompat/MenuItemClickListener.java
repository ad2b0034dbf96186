package app.appcompat;

import app.widget.RewardedAdData;

/**
 * Menu item click listener of a {@link MenuPresenterHolder}.
 */
public final class MenuItemClickListener implements RewardedAdData {

    public final MenuPresenterHolder toolbarActionBar;

    /**
     * Keeps only a reference back to its owner; no other state.
     */
    public MenuItemClickListener(MenuPresenterHolder toolbarActionBar) {
        this.toolbarActionBar = toolbarActionBar;
    }

}
