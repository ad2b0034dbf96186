package app.orientation;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.y_2;

import app.appcompat.ActivityRef;
import app.dynamiclink.AnalyticsEvents;
import fragment.FragmentHost;
import fragment.ViewLifecycleOwner;
import host.MenuHost;
import measurement.MenuRegistry;
import menu.ObserverBinding;
import observer.ObserverRegistration;
import maps.internal.listeners.LocationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Base fragment that drives screen logging, orientation and the options menu from the Navigation
 * for its session key. If there is no Navigation, all of these steps are skipped.
 */
public abstract class ClickableMenuFragment extends FragmentHost implements View.OnClickListener {
    /**
     * Item ids from the last menu inflated by FragmentMenuProvider. They are rebuilt on each
     * onCreateMenu.
     */
    public final ArrayList menuItemIds = new ArrayList();

    public abstract ScreenKey getSessionKey();

    public void onMenuItemIdSelected(int itemId) {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Navigation navigation = LocationUtils.asRootSource(getSessionKey());
        if (navigation != null) {
            // Logged once per fragment creation, and only for keys that have a Navigation.
            AnalyticsEvents.instance.logScreenView(navigation.key, this);
        }
    }

    @Override
    public void onStart() {
        this.superCalled = true;
        // Start always unlocks orientation, and resume then applies the screen's own mode. Between
        // the two, the screen can rotate freely.
        if (LocationUtils.asRootSource(getSessionKey()) != null) {
            ActivityRef activity = getHostActivity();
            if (activity != null) {
                // One observer per activity, created on first use and kept in the shared map.
                // onResume relies on finding the same instance.
                LinkedHashMap linkedHashMap = OrientationObserver.observers;
                Object observer = linkedHashMap.get(activity);
                if (observer == null) {
                    observer = new OrientationObserver(activity);
                    linkedHashMap.put(activity, observer);
                }
                ((OrientationObserver) observer).applyOrientation(OrientationMode.Unlocked);
            }
        }
    }

    @Override
    public void onResume() {
        this.superCalled = true;
        Navigation navigation = LocationUtils.asRootSource(getSessionKey());
        if (navigation == null) {
            return;
        }
        ActivityRef activity = getHostActivity();
        if (activity != null) {
            LinkedHashMap linkedHashMap = OrientationObserver.observers;
            Object observer = linkedHashMap.get(activity);
            if (observer == null) {
                observer = new OrientationObserver(activity);
                linkedHashMap.put(activity, observer);
            }
            ((OrientationObserver) observer).applyOrientation(navigation.orientationMode);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        MenuHost activity = getHostActivity();
        if (activity != null) {
            Navigation navigation = LocationUtils.asRootSource(getSessionKey());
            if (navigation != null) {
                Integer intValue = navigation.optionsMenuId;
                // A null optionsMenuId means the screen adds no menu items.
                if (intValue != null) {
                    int intValue2 = intValue.intValue();
                    FragmentMenuProvider fragmentMenuProvider = new FragmentMenuProvider(intValue2, this);
                    ViewLifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                    MenuRegistry menuRegistry = activity.menuRegistry;
                    viewLifecycleOwner.initialize();
                    // The provider is bound to the view's lifecycle, not the fragment's, so a
                    // recreated view gets a new provider.
                    y_2 lifecycle = viewLifecycleOwner.lifecycle;
                    // Drop any earlier binding of this provider before binding it to the view lifecycle
                    HashMap bindings = (HashMap) menuRegistry.bindings;
                    ObserverBinding previous = (ObserverBinding) bindings.remove(fragmentMenuProvider);
                    if (previous != null) {
                        previous.lifecycle.f(previous.observer);
                        previous.observer = null;
                    }
                    ObserverRegistration registration = new ObserverRegistration(menuRegistry, 1, fragmentMenuProvider);
                    bindings.put(fragmentMenuProvider, new ObserverBinding(lifecycle, registration));
                }
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // Null views are ignored. Otherwise the view id is passed on as a menu item id, so clicks
        // and menu selections share one handler.
        if (view == null) {
            return;
        }
        onMenuItemIdSelected(view.getId());
    }
}
