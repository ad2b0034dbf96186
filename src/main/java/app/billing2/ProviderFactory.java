/*
 * Supplies one value per kind, chosen at construction and read on each compute call. Some kinds
 * declare keys on the shared AnalyticsEvents.analytics object and then return that same object.
 * Others return kotlinx JSON serializer descriptors, a new LanguageManager or MoreAppsCache, a
 * color, or a logger. Any kind outside 0 to 11 falls to the logger branch.
 */
package app.billing2;

import app.dynamiclink.AnalyticsEvents;
import app.functional.Producer;
import language.LanguageManager;
import app.lifecycle.LifecycleManager;
import prefs.LoggerFactory;
import app.model.MoreAppsCache;

import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

import android.graphics.Color;

public final class ProviderFactory implements Producer {
    public final int kind;

    public ProviderFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object compute() {
        switch (this.kind) {
            case 0:
                // Both keys are declared again each time this kind computes, and the shared object
                // itself comes back.
                AnalyticsEvents.analytics.declareKey("SubscriptionPurchased");
                AnalyticsEvents.analytics.declareKey("SubscriptionPurchaseId");
                return AnalyticsEvents.analytics;
            case 1:
                AnalyticsEvents.analytics.declareKey("Watches");
                return AnalyticsEvents.analytics;
            case 2:
                return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 3:
                return JsonNullSerializer.INSTANCE.getDescriptor();
            case 4:
                // Built fresh on each call as a STRING primitive descriptor, unlike the
                // neighbouring kinds, which return a serializer's existing descriptor.
                return SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
            case 5:
                return JsonObjectSerializer.INSTANCE.getDescriptor();
            case 6:
                return JsonArraySerializer.INSTANCE.getDescriptor();
            case 7:
                return JsonNullSerializer.INSTANCE;
            case 8:
                return new LanguageManager();
            case 9:
                AnalyticsEvents.analytics.declareKey("IsConsentGiven");
                AnalyticsEvents.analytics.declareKey("IsPrivacyRequired");
                return AnalyticsEvents.analytics;
            case 10:
                return new MoreAppsCache();
            case 11:
                // Alpha, red, green and blue are all 100 of 255, a translucent gray, boxed as an
                // Integer.
                return Color.argb(100, 100, 100, 100);
            default:
                // LifecycleManager.instance must be set first; if it is still null, this throws
                // IllegalArgumentException instead of building the logger.
                LifecycleManager manager = LifecycleManager.instance;
                if (manager == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                return LoggerFactory.create(manager.getLocalizedContext(), "billing-lib-android3");
        }
    }
}
