/*
 * Pairs a context with an extras bundle in one immutable holder, stored as given with no null
 * checks.
 */
package launch;

import android.content.Context;
import android.os.Bundle;

public final class LaunchArgs {

    public final Context context;
    public final Bundle extras;

    public LaunchArgs(Context context, Bundle bundle) {
        this.context = context;
        this.extras = bundle;
    }
}
