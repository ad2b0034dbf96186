// Stand-in for Firebase Crashlytics' internal AnalyticsEventReceiver, as app.support.DataHolder2 names it.
package app.events;

import android.os.Bundle;

/** Receives an analytics event. */
public interface AnalyticsEventReceiver {
    void onEvent(String name, Bundle params);
}
