/*
 * Holds a preference store named "recommendation-lib-android", a CallLimiter keyed "feedback" that
 * is built on that same store, and the static key "didSendFeedback". Construction needs
 * LifecycleManager.instance and throws IllegalArgumentException when it is null.
 */
package app.feedback;

import app.prefs.PreferenceStore;
import app.prefs.PrefKey;

import app.lifecycle.CallLimiter;
import app.lifecycle.LifecycleManager;

import prefs.LoggerFactory;
import app.billing.AppUtils;

public final class FeedbackStore {
    public static final PrefKey didSendKey = AppUtils.newNameHolder("didSendFeedback");
    public final PreferenceStore store;
    public final CallLimiter limiter;

    public FeedbackStore() {
        LifecycleManager lifecycleManager = LifecycleManager.instance;
        if (lifecycleManager != null) {
            this.store = LoggerFactory.create(lifecycleManager.getLocalizedContext(), "recommendation-lib-android");
            LifecycleManager lifecycleManager2 = LifecycleManager.instance;
            if (lifecycleManager2 != null) {
                // The limiter is given this.store, so the store must be assigned before this line.
                this.limiter = new CallLimiter(this.store, "feedback", new w8.a_2(x1.a_2.K0(7L, w8.c_2.DAYS)), 15, new w8.a_2(x1.a_2.K0(1L, w8.c_2.DAYS)), false);
                return;
            }
            throw new IllegalArgumentException("Required value was null.");
        }
        throw new IllegalArgumentException("Required value was null.");
    }
}
