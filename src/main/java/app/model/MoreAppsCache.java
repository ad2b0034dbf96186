/*
 * A lazily built holder that pairs a CallLimiter, keyed "moreApps" and created from the localized
 * context, with a RecommendationCache.
 */
package app.model;

import kotlin.Lazy;

import app.lifecycle.CallLimiter;
import app.lifecycle.LifecycleManager;

public final class MoreAppsCache {
    public final CallLimiter cache;
    public final RecommendationCache repository;

    /**
     * kotlin.lazy runs the constructor once, on first value access, and synchronizes concurrent
     * first reads.
     */
    public static final Lazy lazyInstance = kotlin.LazyKt.lazy(
       () -> new MoreAppsCache()
    );

    /**
     * Throws IllegalArgumentException while LifecycleManager.instance is null, so lazyInstance
     * must not be read before that is set; a failed attempt leaves the lazy unset, and a later
     * read tries again.
     */
    public MoreAppsCache() {
        LifecycleManager manager = LifecycleManager.instance;
        if (manager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        w8.c_2 unit = w8.c_2.DAYS;
        long expiry = x1.a_2.K0(15L, unit);
        long window = x1.a_2.K0(1L, unit);
        cache = new CallLimiter(prefs.LoggerFactory.create(manager.getLocalizedContext(), "recommendation-lib-android"), "moreApps", new w8.a_2(expiry), 20, new w8.a_2(window), false);

        repository = new RecommendationCache();
    }
}
