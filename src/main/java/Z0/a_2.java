/*
 * Reports whether Android system tracing is currently enabled, through Trace.isEnabled.
 */
package Z0;

import android.os.Trace;

public abstract class a_2 {
    public static boolean a() {
        return Trace.isEnabled();
    }
}
