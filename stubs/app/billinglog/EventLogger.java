// Stand-in for the Play Billing library's internal event logger (datatransport), as app.support.DataHolder2 names it.
package app.billinglog;

import com.google.android.gms.internal.play_billing.l2_2;

/** Logs billing events; this build sends nothing. */
public final class EventLogger {
    public Object transport;
    public boolean failed;

    public void log(l2_2 message) {
    }
}
