/*
 * Wraps the AdRequestBuilder held in a DelegatingCallbacks target in an AdRequestWrapper.
 */
package app.errors3;

import ads.internal.client.AdRequestWrapper;

import ads.internal.client.AdRequestBuilder;

public class AdWrapper {

    public final AdRequestWrapper wrapped;

    public AdWrapper(DelegatingCallbacks delegator) {
        // The target must be an AdRequestBuilder, as set by the int constructor's default branch,
        // or the cast throws.
        wrapped = new AdRequestWrapper((AdRequestBuilder) delegator.target);
    }

}
