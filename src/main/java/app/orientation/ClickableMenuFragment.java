/*
 * Base fragment that looks up per-screen settings by passing its ScreenKey to
 * LocationUtils.asRootSource. When the lookup returns a Navigation, onCreate logs a screen view
 * and onResume applies that screen's orientation mode. onDestroyView sets orientation back to
 * Unlocked, and onViewCreated installs an options menu if the Navigation names one. Orientation
 * goes through OrientationObserver.observers, a shared map from activity to observer that is
 * filled on first use. Selections from the activity menu (through FragmentMenuProvider) and clicks
 * on views that use this fragment as their listener both end in onMenuItemIdSelected.
 */
package app.orientation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.dynamiclink.AnalyticsEvents;
import maps.internal.listeners.LocationUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class ClickableMenuFragment extends Fragment implements View.OnClickListener {
    /**
     * Holds the item ids of the most recently inflated options menu. FragmentMenuProvider refills
     * it in onCreateMenu and checks it to decide whether a selection was handled.
     */
    public final ArrayList menuItemIds = new ArrayList();

    public abstract ScreenKey getSessionKey();

    /** The hosting activity (the app's activities are AppCompat ones); null when detached. */
    public final AppCompatActivity getHostActivity() {
        return (AppCompatActivity) getActivity();
    }

    /**
     * Does nothing by default. It receives both menu item ids and clicked view ids, so subclasses
     * should keep the two sets of ids distinct.
     */
    public void onMenuItemIdSelected(int itemId) {
    }

    /** The screen's view (the fragment's onCreateView hands on to it). */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Drops savedInstanceState. Subclasses that need it get the bundle in onViewCreated.
        return onCreateView(inflater, container);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A null lookup means the screen has no Navigation entry, and each lifecycle hook below
        // then skips its work.
        Navigation navigation = LocationUtils.asRootSource(getSessionKey());
        if (navigation != null) {
            AnalyticsEvents.instance.logScreenView(navigation.key, this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (LocationUtils.asRootSource(getSessionKey()) != null) {
            AppCompatActivity activity = getHostActivity();
            if (activity != null) {
                // Creates and caches the activity's observer only if none exists yet, so every
                // fragment in one activity shares the same observer.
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
        super.onResume();
        // Runs on every resume, so coming back to this screen restores its mode after another
        // screen changed or unlocked it.
        Navigation navigation = LocationUtils.asRootSource(getSessionKey());
        if (navigation == null) {
            return;
        }
        AppCompatActivity activity = getHostActivity();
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
        AppCompatActivity activity = getHostActivity();
        if (activity != null) {
            Navigation navigation = LocationUtils.asRootSource(getSessionKey());
            if (navigation != null) {
                Integer intValue = navigation.optionsMenuId;
                if (intValue != null) {
                    int intValue2 = intValue.intValue();
                    FragmentMenuProvider fragmentMenuProvider = new FragmentMenuProvider(intValue2, this);
                    // Ties the provider to the view's lifecycle, so it is removed when the view is
                    // destroyed and a recreated view adds a new one instead of stacking
                    // duplicates.
                    activity.addMenuProvider(fragmentMenuProvider, getViewLifecycleOwner());
                }
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // A null view is ignored. Otherwise the view's id is passed on, so a clickable view needs
        // an id that onMenuItemIdSelected handles.
        if (view == null) {
            return;
        }
        onMenuItemIdSelected(view.getId());
    }
}
