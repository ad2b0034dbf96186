// Stand-in for the fragment library's internal FragmentManager state (parent, host, lifecycle-callback dispatcher),
// as the R8-merged app.support.DataHolder2 names it.
package app.fragments;

import androidx.appcompat.app.AppCompatActivity;

import app.support.DataHolder2;

/** A fragment manager: its parent fragment, host and lifecycle-callback dispatcher. */
public class DialogHost {
    public FragmentHost parent;
    public HostCallbacks hostCallbacks;
    public DataHolder2 lifecycleCallbacks;

    /** The manager's host. */
    public static final class HostCallbacks {
        public AppCompatActivity activity;
    }
}
