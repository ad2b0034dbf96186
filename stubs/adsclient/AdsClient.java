// Stand-in for the Google Mobile Ads SDK's internal MobileAds client singleton, under the name the
// app's code uses (the SDK needs Play services, which this build lacks).
package adsclient;

import adrequest.AdRequestConfig;

import java.util.Collections;

/**
 * Holds the request configuration under its lock. There is never a Play services ads service to
 * hand it to, so {@link #service} stays null.
 */
public final class AdsClient {
    private static final AdsClient instance = new AdsClient();

    public final Object lock = new Object();
    public AdRequestConfig requestConfig = new AdRequestConfig(Collections.emptyList());
    public Object service;

    private AdsClient() {}

    public static AdsClient getInstance() {
        return instance;
    }
}
