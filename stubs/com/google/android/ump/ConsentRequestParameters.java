// Stand-in for the UMP consent SDK's ConsentRequestParameters (the SDK needs Play services, which this build lacks).
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
