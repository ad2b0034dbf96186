/*
 * Attaches the filter screen to dependency injection. The first context it sees is wrapped once,
 * and that wrapper is what both getContext and the layout inflater hand out. The component manager
 * is created on first demand with double-checked locking. FilterFragment's routing and services
 * are filled only after the wrapper exists, through whichever attach overload the framework calls.
 */
package filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.util.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import app.orientation.BaseViewModel;
import app.orientation.StateHolder;

import com.melralor.gps.area.calculator.ui.filter.FilterFragment;

import component.GeneratedComponentManager;

import managers.FragmentComponentManager;
import managers.HiltContextWrapper;

import routing.RoutingController;

import services.FragmentServices;

/**
 * The injecting base of FilterFragment (what Hilt generates, as ComponentFragment for the saved
 * list): wraps the context, builds the component lazily and fills routing and services once.
 */
public abstract class FilterBaseFragment<T extends BaseViewModel> extends StateHolder<T> implements GeneratedComponentManager {
    public HiltContextWrapper contextWrapper;
    public boolean contextChecked;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * when another thread has published it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the fields are filled, so that if the framework calls both attach overloads, the
     * second call does not replace routing and services.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper kept from an earlier attach must belong to this same activity; otherwise the
        // fragment would keep serving the old activity's context.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper gives views inflated by this fragment the same
        // injecting context that getContext returns.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Only the first caller to get the lock builds the manager; later callers see
                    // the field already set and reuse it.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentComponentManager.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach when the platform context is gone and contextChecked is
        // false, null is returned instead of a wrapper around a missing context.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            // Read from the same context the wrapper is built on. When it is true, getContext
            // keeps returning the wrapper even after the platform context is gone.
            contextChecked = FragmentComponentManager.isGetContextFixDisabled(super.getContext());
        }
    }

    /** Fills FilterFragment's fields once; both attach paths call it. */
    public final void inject() {
        if (!injected) {
            injected = true;
            // This cast succeeds only for FilterFragment; any other subclass of this base would
            // throw ClassCastException here.
            FilterFragment fragment = (FilterFragment) this;
            fragment.routing = new RoutingController(fragment);
            fragment.services = new FragmentServices();
        }
    }
}
