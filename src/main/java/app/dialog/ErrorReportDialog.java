/*
 * Shows an error dialog with a title and message taken from the fragment arguments, an OK button
 * and a second button labelled with the not-now text. When the user confirms, it logs a click
 * event and launches a coroutine that hands pendingError to DelayedErrorReporter. The result is
 * the unchanged argument bundle, whatever button was pressed.
 */
package app.dialog;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.melralor.gps.area.calculator.R;

import android.os.Bundle;

import androidx.lifecycle.W;

import maps.internal.listeners.LocationUtils;
import app.dynamiclink.AnalyticsEvents;

public final class ErrorReportDialog extends BaseDialog {
    /**
     * Read only when the user confirms. Its value at that moment is copied into a local, so a
     * later reassignment does not change what the launched report receives.
     */
    public static Throwable pendingError;

    @Override
    public final DialogData getDialogData() {
        Object obj = requireArguments().get("title");
        String str = (String) (obj instanceof String ? obj : null);
        if (str != null) {
            Object obj2 = requireArguments().get("message");
            String str2 = (String) (obj2 instanceof String ? obj2 : null);
            if (str2 != null) {
                return new DialogData(str, str2, LocationUtils.getString(R.string.ok, this), (String) null, LocationUtils.getString(R.string.report_not_now, this), (java.util.List) null, (Integer) null, 465);
            }
            throw new IllegalArgumentException("Bundle.getValue(message) returned null".toString());
        }
        throw new IllegalArgumentException("Bundle.getValue(title) returned null".toString());
    }

    @Override
    public final Bundle createResultBundle(DialogAction dialogAction) {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        // Nothing is reported when the fragment is detached, because then there is no activity to
        // scope the coroutine to.
        if (dialogAction.equals(Positive.INSTANCE) && activity != null) {
            Throwable error = pendingError;
            AnalyticsEvents.instance.logEvent("ReportErrorClick", kotlin.collections.MapsKt.emptyMap());
            BuildersKt.launch(W.f(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DelayedErrorReporterKt.DelayedErrorReporter((androidx.appcompat.app.AppCompatActivity) activity, error, (kotlin.coroutines.Continuation) continuation));
        }
        return requireArguments();
    }
}
