// Stand-in for the fragment library's internal FragmentLifecycleCallbacksHolder, as app.support.DataHolder2 names it.
package app.fragments;

import app.measurement.BroadcastSender;

/** One registered lifecycle listener. */
public final class FragmentLifecycleCallbacks {
    public BroadcastSender listener;
}
