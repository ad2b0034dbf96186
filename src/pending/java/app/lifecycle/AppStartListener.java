/*
 * Suspending callback, taking a j_2 value, registered through
 * LifecycleManager.addAppStartListener.
 */
package app.lifecycle;

import kotlin.coroutines.Continuation;

import o.j_2;

public interface AppStartListener {
    Object onAppStart(j_2 activity, Continuation continuation);
}
