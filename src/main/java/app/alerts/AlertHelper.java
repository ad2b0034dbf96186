package app.alerts;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import dialogs.ConfirmDialog;

/**
 * Shows a fragment's own alert under a tag in its child fragment manager, where the fragment
 * listens for the result: a ConfirmDialog, so the result carries "additionalArgs".
 */
public final class AlertHelper {
    private AlertHelper() {}

    /** The mask is the caller's R8 default-argument mask (192: no neutral button, no arguments). */
    public static void showDialog(Fragment fragment, String tag, String title, String message, String positiveButton,
            String negativeButton, String neutralButton, Bundle arguments, int mask) {
        // Using the child fragment manager ties the dialog and its result to this fragment rather
        // than to the activity.
        ConfirmDialog.show(fragment.getChildFragmentManager(), tag, title, message, positiveButton, negativeButton,
                neutralButton, arguments, mask);
    }
}
