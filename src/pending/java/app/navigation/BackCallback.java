/*
 * Holds the state for a back-press callback: an enabled flag, a list of cancellables, an int
 * selector and a source object. The Function1 constructor enables the callback with selector 1,
 * while the int constructor leaves it disabled. Only selector 2 gives onBackCancelled any effect.
 * In that case the source is cast to w0.T_2 and its pending transition h is unwound.
 */
package app.navigation;

import android.util.Log;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackCallback {
    public final CopyOnWriteArrayList cancellables;
    public n8.f_2 callbackOwner;
    public int priority;
    public Object source;
    public boolean enabled;

    /**
     * Chains to the boolean constructor with false, so callbacks built this way start disabled.
     */
    public BackCallback(int i, Object obj) {
        this(false);
        this.priority = i;
        this.source = obj;
    }

    public void onBackCancelled() {
        switch (this.priority) {
            case 2:
                boolean isLoggable = Log.isLoggable("FragmentManager", 3);
                w0.T_2 dialogHost = (w0.T_2) this.source;
                if (isLoggable) {
                    Log.d("FragmentManager", "handleOnBackCancelled. PREDICTIVE_BACK = true fragment manager " + dialogHost);
                }
                dialogHost.getClass();
                if (Log.isLoggable("FragmentManager", 3)) {
                    Log.d("FragmentManager", "cancelBackStackTransition for transition " + dialogHost.h);
                }
                w0.a_2 fragmentTransition = dialogHost.h;
                // With no pending transition h nothing happens. Otherwise u is cleared and e is
                // called, and a J5.g_2 runnable is queued on the s list, which is created on first
                // use. Then f runs, A(true) and H run while i is raised, and h is dropped so a
                // repeated cancel does nothing.
                if (fragmentTransition != null) {
                    fragmentTransition.u = false;
                    fragmentTransition.e();
                    w0.a_2 fragmentTransition2 = dialogHost.h;
                    J5.g_2 animationRunnable = new J5.g_2(15, dialogHost);
                    if (fragmentTransition2.s == null) {
                        fragmentTransition2.s = new ArrayList();
                    }
                    fragmentTransition2.s.add(animationRunnable);
                    dialogHost.h.f();
                    // The i flag is true only while A and H run and is reset right after.
                    dialogHost.i = true;
                    dialogHost.A(true);
                    dialogHost.H();
                    dialogHost.i = false;
                    dialogHost.h = null;
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final void onBackStarted() {
    }

    /**
     * Every other constructor chains here, so enabled and a fresh cancellables list are always
     * set.
     */
    public BackCallback(boolean z) {
        this.enabled = z;
        this.cancellables = new CopyOnWriteArrayList();
    }

    public BackCallback(Function1 function) {
        this(true);
        this.priority = 1;
        this.source = function;
    }
}
