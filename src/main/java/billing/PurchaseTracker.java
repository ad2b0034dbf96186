package billing;

import app.lifecycle.LifecycleManager;
import app.prefs.PrefKey;

import kotlin.Lazy;
import kotlin.LazyKt;

import prefs.LoggerFactory;

/**
 * The billing library's purchase flag key and its preference store, opened on first use (the store
 * PurchaseManager keeps, "billing-lib-android3").
 */
public final class PurchaseTracker {
    public static final PrefKey KEY = new PrefKey("hasActivePurchase");
    /**
     * Opened on first use only, so the localized context is read when the store is first needed
     * rather than when the class loads.
     */
    public static final Lazy LAZY_STORE = LazyKt.lazy(() ->
            LoggerFactory.create(LifecycleManager.instance.getLocalizedContext(), "billing-lib-android3"));

    private PurchaseTracker() {}
}
