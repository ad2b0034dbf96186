// Stand-in for Firebase's AnalyticsConnectorRegistrar (Firebase is not available here).
package com.google.firebase.analytics.connector.internal;

import app.navigation.DeepLinkBuilder;

public final class AnalyticsConnectorRegistrar {
    private AnalyticsConnectorRegistrar() {}

    /** The analytics connector component: there is no Firebase Analytics here, so none. */
    public static Object _lambda$getComponents$0(DeepLinkBuilder container) {
        // Null here, unlike Firebase's connector.
        return null;
    }
}
