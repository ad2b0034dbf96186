/*
 * Confirmation dialog for installing the wear app, with title, message, install and cancel
 * buttons. On a positive action it reads the nodeId string from the fragment arguments. It then
 * launches a coroutine on the scope W.f gives for the hosting activity, and that coroutine runs
 * installResult for the node. For every action, including negative ones, the arguments bundle is
 * returned as the result.
 */
package app.wear.install;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.lifecycle.W;

import app.dialog.BaseDialog;
import app.dialog.Positive;
import app.dialog.DialogAction;
import app.dialog.DialogData;
import com.melralor.gps.area.calculator.R;

import androidx.appcompat.app.AppCompatActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import maps.internal.listeners.LocationUtils;

import kotlin.jvm.internal.Intrinsics;

public final class OpenOnWatchFragment extends BaseDialog {
    @Override
    public final DialogData getDialogData() {
        String title = LocationUtils.getString(R.string.wearAppInstallationTitle, this);
        String message = LocationUtils.getString(R.string.confirmWearAppInstall, this);
        String positiveButton = LocationUtils.getString(R.string.install, this);
        String negativeButton = LocationUtils.getString(R.string.cancel, this);
        return new DialogData(title, message, positiveButton, negativeButton, null, null, null, 480);
    }

    @Override
    public final Bundle createResultBundle(DialogAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // Positive is a singleton, so the equals call matches only that one instance.
        if (action.equals(Positive.INSTANCE)) {
            // On confirm, start the install job for the node id passed in the arguments.
            BaseBundle arguments = getArguments();
            if (arguments != null) {
                Object value = arguments.get("nodeId");
                // A missing or non-String nodeId skips the launch without any message. So do
                // missing arguments and a fragment with no activity.
                String str = value instanceof String ? (String) value : null;
                if (str != null) {
                    AppCompatActivity activity = (AppCompatActivity) getActivity();
                    if (activity != null) {
                        // launch returns at once and DEFAULT start schedules the work immediately.
                        // The install keeps running in the activity-derived scope after this
                        // method returns.
                        BuildersKt.launch(W.f(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> InstallResultCoroutineKt.installResult(activity, str, (kotlin.coroutines.Continuation) cont));
                    }
                }
            }
        }
        // Unlike the null check above, requireArguments throws IllegalStateException when the
        // fragment has no arguments.
        return requireArguments();
    }
}
