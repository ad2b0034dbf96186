// Stand-in for the Google Mobile Ads SDK's RequestConfiguration, under the name the app's code uses
// (the SDK needs Play services, which this build lacks).
package adrequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The request settings the app passes to the SDK: only the test device ids. */
public final class AdRequestConfig {
    private final List<String> testDeviceIds;

    public AdRequestConfig(List<String> testDeviceIds) {
        this.testDeviceIds = Collections.unmodifiableList(new ArrayList<>(testDeviceIds));
    }

    public List<String> getTestDeviceIds() {
        return testDeviceIds;
    }
}
