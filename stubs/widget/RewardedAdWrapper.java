// Stand-in for AppCompat's tooltip handler (TooltipCompatHandler, package-private in the library) that the R8-merged
// app/util/AppHelpersKt names for tooltips before API 26: the members it calls.
package widget;

import android.view.View;

public class RewardedAdWrapper {
    public static RewardedAdWrapper pending;
    public static RewardedAdWrapper active;
    public final View anchor;
    public final CharSequence text;

    public RewardedAdWrapper(View anchor, CharSequence text) {
        this.anchor = anchor;
        this.text = text;
    }

    public static void setPending(RewardedAdWrapper handler) {
        // Only stores; AppCompat also schedules showing.
        pending = handler;
    }

    public void hide() {
        if (active == this) {
            active = null;
        }
    }
}
