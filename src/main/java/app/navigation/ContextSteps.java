package app.navigation;

import android.app.Activity;
import android.content.ContextWrapper;
import kotlin.jvm.functions.Function1;

/** The two steps DeepLinkBuilder walks a context chain with. */
public final class ContextSteps {
    /** A ContextWrapper's base context; null ends the walk. */
    public static final Function1 baseContext = context -> context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;

    /** The context itself if it is an Activity, else null. */
    public static final Function1 asActivity = context -> context instanceof Activity ? context : null;

    /**
     * Only holds the two functions. A walk that reaches null from baseContext without an Activity
     * gives no activity.
     */
    private ContextSteps() {
    }
}
