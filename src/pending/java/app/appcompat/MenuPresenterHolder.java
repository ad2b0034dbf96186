/*
 * Adapts a Toolbar to the action-bar base type by wrapping it in a ToolbarWrapper and forwarding
 * title, navigation icon, display options and menu calls to that wrapper. The constructor installs
 * the window callback and a menu item listener on the toolbar and applies the initial title. Menu
 * presenter callbacks are installed lazily by ensureMenu the first time a menu is needed.
 * isDismissable posts a RunnableTask to the toolbar on the next animation frame and onStart
 * removes it; because each post is preceded by a removal, repeated calls keep at most one pending
 * run.
 */
package app.appcompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import app.billing.AppUtils;
import app.drawable.NavigationIconDrawable;
import app.errors3.DelegatingCallbacks;
import app.menu.MenuItemCallback;
import app.tasks2.RunnableTask;
import app.ui.popup.ExpandableMenuItem;
import app.widget.OverflowMenu;
import app.widget.RewardedAdLoadCallback;
import app.widget.ToolbarWrapper;
import ui.walk.ViewTagHolder;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Toolbar based implementation of {@link AppUtils}.
 */
public final class MenuPresenterHolder extends AppUtils {
    /**
     * Wraps the toolbar passed to the constructor; every toolbar access here goes through it.
     */
    public final ToolbarWrapper toolbarWrapper;

    public final MenuPanelCallback windowCallback;
    public final MenuItemClickListener menuClickListener;

    /**
     * Whether the menu callbacks have been installed on the toolbar.
     */
    public boolean menuPrepared;

    /**
     * Last value given to setRefreshing, so a repeated identical call returns early.
     */
    public boolean menuVisible;

    public boolean menuCreated;

    /**
     * Created empty in the constructor and read by setRefreshing when the value changes.
     */
    public final ArrayList pendingMenuActions;

    public final RunnableTask updateRunnable;

    public MenuPresenterHolder(Toolbar toolbar, CharSequence title, MenuPanelCallback windowCallback) {
        pendingMenuActions = new ArrayList();
        // Posted by isDismissable and cancelled by onStart.
        updateRunnable = new RunnableTask(12, this);
        // This first listener is the one installed on the toolbar; the menuClickListener field
        // gets a separate instance at the end of the constructor.
        MenuItemClickListener listener = new MenuItemClickListener(this);

        // The getClass calls throw NullPointerException for a null toolbar or callback before the
        // wrapper is built.
        toolbar.getClass();
        ToolbarWrapper toolbarWrapper1 = new ToolbarWrapper(toolbar, false);
        toolbarWrapper = toolbarWrapper1;
        windowCallback.getClass();
        this.windowCallback = windowCallback;
        toolbarWrapper1.windowCallback = windowCallback;
        toolbar.setOnMenuItemClickListener(listener);

        // apply the given title unless one was set explicitly
        ToolbarWrapper wrapper = toolbarWrapper;
        // The constructor title applies only if setTitle has not marked titleSet, and it reaches
        // the toolbar only while display-option bit 8 is on.
        if (!wrapper.titleSet) {
            wrapper.title = title;
            int options = wrapper.displayOptions;
            if ((options & 8) != 0) {
                Toolbar inner = wrapper.toolbar;

                inner.setTitle(title);
                if (wrapper.titleSet) {
                    View decor = inner.getRootView();
                    ViewTagHolder.setPaneTitle(decor, title);
                }
            }
        }

        menuClickListener = new MenuItemClickListener(this);
    }

    @Override
    public final boolean isDismissable() {
        ToolbarWrapper toolbarWrapper1 = toolbarWrapper;
        View toolbar = toolbarWrapper1.toolbar;
        RunnableTask updateRunnable = this.updateRunnable;
        // Removing the task before posting keeps a single pending run, and the method then reports
        // true.
        toolbar.removeCallbacks(updateRunnable);
        View toolbar2 = toolbarWrapper1.toolbar;
        WeakHashMap tagsMap = ViewTagHolder.tagsMap;

        toolbar2.postOnAnimation(updateRunnable);
        return true;
    }

    @Override
    public final void onStop() {}

    @Override
    public final void onStart() {
        ToolbarWrapper toolbarWrapper = this.toolbarWrapper;
        View toolbar = toolbarWrapper.toolbar;
        RunnableTask updateRunnable = this.updateRunnable;
        // Only cancels the pending update task; nothing is posted here.
        toolbar.removeCallbacks(updateRunnable);
    }

    @Override
    public final boolean onKeyShortcut(int keyCode, KeyEvent event) {
        // ensureMenu installs the menu callbacks on first use before returning the toolbar's menu.
        Menu menu = ensureMenu();
        boolean result = false;
        if (menu != null) {
            int keyboardType = KeyCharacterMap.load(event.getDeviceId()).getKeyboardType();

            // Type 1 is KeyCharacterMap.NUMERIC; any other keyboard type puts the menu in qwerty
            // mode before the shortcut lookup.
            boolean flag = keyboardType != 1;

            menu.setQwertyMode(flag);
            result = menu.performShortcut(keyCode, event, 0);
        }

        return result;
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent event) {
        int action = event.getAction();
        // Action 1 is KeyEvent.ACTION_UP, so only key-up triggers back handling, yet every event
        // is reported as handled.
        boolean flag = action == 1;
        if (flag) {
            isBackHandled();
        }

        return true;
    }

    @Override
    public final boolean isBackHandled() {
        final Toolbar toolbar = toolbarWrapper.toolbar;
        final boolean result = toolbar.v();
        return result;
    }

    @Override
    public final void setExpanded(boolean flag) {}

    @Override
    public final void setChecked(boolean flag) {
        final int options;
        if (flag) {
            options = 4;
        } else {
            options = 0;
        }

        ToolbarWrapper wrapper = toolbarWrapper;

        // Only bit 4 is replaced. For example, displayOptions 9 with flag true gives (4 & 4) | (9
        // & ~4) = 13, and with flag false it stays 9.
        int newOptions = (options & 4) | (wrapper.displayOptions & ~4);
        wrapper.setDisplayOptions(newOptions);
    }

    @Override
    public final void setMode(int mode) {
        ToolbarWrapper toolbarWrapper = this.toolbarWrapper;
        toolbarWrapper.setNavigationMode(mode);
    }

    @Override
    public final void setListener(NavigationIconDrawable icon) {
        Drawable drawable = icon;
        ToolbarWrapper toolbarWrapper = this.toolbarWrapper;
        toolbarWrapper.navIcon = icon;
        // Bit 4 of the display options decides whether any icon shows. When it is set, a null icon
        // falls back to the wrapper's default icon; otherwise the toolbar's icon is cleared. The
        // given icon is stored either way.
        int options = toolbarWrapper.displayOptions & 4;
        Toolbar toolbar = toolbarWrapper.toolbar;
        if (options != 0) {
            toolbar.setNavigationIcon(icon == null ? toolbarWrapper.defaultNavIcon : drawable);
        } else {
            toolbar.setNavigationIcon(null);
        }
    }

    @Override
    public final void setFocusable(boolean flag) {}

    @Override
    public final void setTitle(String title) {
        ToolbarWrapper toolbarWrapper = this.toolbarWrapper;
        // Setting titleSet makes setSubtitle leave this title alone afterwards, and because the
        // flag is now true the root view's pane title is updated whenever bit 8 shows the title.
        toolbarWrapper.titleSet = true;
        toolbarWrapper.title = title;
        int options = toolbarWrapper.displayOptions;
        if ((options & 8) != 0) {
            Toolbar inner = toolbarWrapper.toolbar;

            inner.setTitle(title);
            if (toolbarWrapper.titleSet) {
                View decor = inner.getRootView();
                ViewTagHolder.setPaneTitle(decor, title);
            }
        }
    }

    @Override
    public final void setSubtitle(CharSequence title) {
        ToolbarWrapper toolbarWrapper = this.toolbarWrapper;
        // Writes the wrapper's title, not a subtitle, and only while no explicit title is set;
        // with bit 8 clear, only the stored title changes.
        if (!toolbarWrapper.titleSet) {
            toolbarWrapper.title = title;
            int options = toolbarWrapper.displayOptions;
            if ((options & 8) != 0) {
                Toolbar inner = toolbarWrapper.toolbar;

                inner.setTitle(title);
                if (toolbarWrapper.titleSet) {
                    View decor = inner.getRootView();
                    ViewTagHolder.setPaneTitle(decor, title);
                }
            }
        }
    }

    @Override
    public final boolean hasPendingWork() {
        Toolbar toolbar = toolbarWrapper.toolbar;
        ActionMenuView actionMenuView = toolbar.mMenuView;
        boolean result = false;
        // True only while the toolbar has a menu view whose presenter reports its overflow menu as
        // showing.
        if (actionMenuView != null) {
            OverflowMenu overflowMenu = actionMenuView.mPresenter;
            if (overflowMenu != null && overflowMenu.isShowing()) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Collapses the expanded action view of the toolbar, if there is one.
     */
    @Override
    public final boolean isRunning() {
        // Returns true after collapsing whenever the expanded presenter holds an item; returns
        // false when there is no presenter or no item.
        RewardedAdLoadCallback presenter = toolbarWrapper.toolbar.mExpandedMenuPresenter;
        if (presenter != null) {
            ExpandableMenuItem item = presenter.menuItem;
            if (item != null) {
                if (presenter == null) {
                    item = null;
                }
                if (item != null) {
                    item.collapseActionView();
                }
                return true;
            }
        }

        return false;
    }

    @Override
    public final void setRefreshing(boolean visible) {
        // A repeated value is a no-op; otherwise the new value is stored before the pending
        // actions are checked.
        if (visible == menuVisible) {
            return;
        }

        menuVisible = visible;

        ArrayList actions = pendingMenuActions;
        if (actions.size() > 0) {
            actions.get(0).getClass();
            throw new ClassCastException();
        }
    }

    /**
     * Installs the menu callbacks on the toolbar once and returns its menu.
     */
    public final Menu ensureMenu() {
        // menuPrepared makes the callbacks be created once per holder, and the toolbar and its
        // current ActionMenuView, if present, get the same pair.
        boolean prepared = menuPrepared;
        ToolbarWrapper tmp = toolbarWrapper;

        if (!prepared) {
            MenuItemCallback listener = new MenuItemCallback(3, this, false);
            DelegatingCallbacks listener2 = new DelegatingCallbacks(this);
            Toolbar toolbar = tmp.toolbar;
            toolbar.mActionMenuPresenterCallback = listener;
            toolbar.mMenuBuilderCallback = listener2;
            ActionMenuView actionMenuView = toolbar.mMenuView;
            if (actionMenuView != null) {
                actionMenuView.mActionMenuPresenterCallback = listener;
                actionMenuView.mMenuBuilderCallback = listener2;
            }
            menuPrepared = true;
        }

        // The menu is fetched from the toolbar on every call, whether or not preparation just
        // happened.
        Menu obj = tmp.toolbar.getMenu();
        return obj;
    }

    @Override
    public final int getCount() {
        // Reports the wrapper's raw display-option bits.
        return toolbarWrapper.displayOptions;
    }

    @Override
    public final Context getContext() {
        final Toolbar toolbar = toolbarWrapper.toolbar;
        final Context context = toolbar.getContext();
        return context;
    }

}
