// Stand-in for the crash reporter (Firebase Crashlytics behind the app's reporting service) that the R8-merged
// app/util/AppHelpersKt reports failures to: local only, nothing is sent.
package report;

import java.util.Map;

public class Reporter {
    public static final Reporter instance = new Reporter();

    public void report(Throwable error, Map attributes) {
    }
}
