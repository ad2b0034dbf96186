// Stand-in for Crashlytics' AnalyticsEventLogger, under the name this tree uses.
package events;

import android.os.Bundle;

/** Logs a Crashlytics event to analytics. */
public interface LogListener {
    void logCrashlyticsEvent(Bundle event);
}
