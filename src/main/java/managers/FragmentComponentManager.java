package managers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ads.AdRequestManager;
import app.gpsdata.ActivityComponent;
import app.gpsdata.FragmentComponent;

import component.GeneratedComponentManager;

import entrypoint.ComponentStore;

import main.ComponentManagerProvider;

/**
 * Builds a fragment's component once (Hilt's FragmentComponentManager), from the component of the
 * activity the fragment is attached to.
 */
public final class FragmentComponentManager implements GeneratedComponentManager {
    private final Fragment fragment;
    private final Object lock = new Object();
    private volatile FragmentComponent component;

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object generatedComponent() {
        // Double-checked on a volatile field, so the component is built at most once.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    ActivityComponent activityComponent = activityComponent(this.fragment);
                    // The core and scoped components are the activity's own, so their bindings
                    // stay shared with it.
                    this.component = new FragmentComponent(activityComponent.coreComponent, activityComponent.scopedComponent, activityComponent, this.fragment);
                }
            }
        }
        return this.component;
    }

    private static ActivityComponent activityComponent(Fragment fragment) {
        // Without a host there is no activity to take a component from.
        if (fragment.getHost() == null) {
            throw new IllegalStateException("Hilt Fragments must be attached before creating the component.");
        }
        Object activity = fragment.requireActivity();
        // Only an activity that provides a component manager can supply the fragment's component.
        if (!(activity instanceof ComponentManagerProvider)) {
            throw new IllegalStateException("Hilt Fragment must be attached to an @AndroidEntryPoint Activity. Found: " + activity.getClass());
        }
        return (ActivityComponent) ((ComponentManagerProvider) activity).getComponentManager();
    }

    /** The activity under a fragment's (possibly wrapped) context, or null. */
    public static Context findActivity(Context context) {
        // Unwraps until an Activity; with none, the innermost non-wrapper context comes back, and
        // a null context comes back null.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /**
     * Hilt's FragmentGetContextFix switch: the app does not disable the fix, so getContext() keeps
     * returning null before the fragment is attached.
     */
    public static boolean isGetContextFixDisabled(Context context) {
        return false;
    }

    /** A fragment's default view-model factory: the graph's view models, over the fragment's own factory. */
    public static ViewModelProvider.Factory viewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        // Looks up the activity component on each call, so it throws the same way for a detached
        // fragment.
        AdRequestManager factoryParts = activityComponent(fragment).viewModelFactory();
        return new ComponentStore(factoryParts.componentBuilder, delegate, factoryParts.viewModelKeys);
    }
}
