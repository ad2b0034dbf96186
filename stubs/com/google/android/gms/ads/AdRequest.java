// Stand-in for the Google Mobile Ads SDK's AdRequest (the SDK needs Play services, which this build lacks).
package com.google.android.gms.ads;

/** An ad request; it carries nothing, since the stand-in never calls a server. */
public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
