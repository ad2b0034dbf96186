/*
 * Wraps a base context, or a base inflater's context, for a fragment. Both constructors register a
 * lifecycle observer that clears the fragment and both inflaters on ON_DESTROY, so the wrapper
 * does not keep a destroyed fragment reachable, and getFragment throws afterwards.
 * getSystemService sends every service but the layout inflater to the base context.
 */
package managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * A fragment's context (Hilt's FragmentContextWrapper): views inflated with it can reach the
 * fragment, and its layout inflater inflates in this context. The fragment is let go when it is
 * destroyed.
 */
public final class HiltContextWrapper extends ContextWrapper {
    private Fragment fragment;
    private LayoutInflater baseInflater;
    private LayoutInflater inflater;

    public HiltContextWrapper(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
        observe(fragment);
    }

    public HiltContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater.getContext());
        this.baseInflater = baseInflater;
        this.fragment = fragment;
        observe(fragment);
    }

    private void observe(Fragment fragment) {
        // The cast picks LifecycleEventObserver as the interface this lambda implements.
        fragment.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                this.fragment = null;
                this.baseInflater = null;
                this.inflater = null;
            }
        });
    }

    public Fragment getFragment() {
        if (fragment == null) {
            throw new NullPointerException("The fragment has already been destroyed.");
        }
        return fragment;
    }

    @Override
    public Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (inflater == null) {
            if (baseInflater == null) {
                // The constructor that takes a Context leaves baseInflater null, so it is fetched
                // from the base context on the first request, and again after destruction has
                // cleared it.
                baseInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            }
            // Cloning in this wrapper makes getContext() of the inflated views return it, which
            // lets them reach the fragment through getFragment.
            inflater = baseInflater.cloneInContext(this);
        }
        return inflater;
    }
}
