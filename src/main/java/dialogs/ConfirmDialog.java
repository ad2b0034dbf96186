package dialogs;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.dialog.DataDialog;
import app.dialog.DialogData;

/**
 * Shows the app's confirm dialogs (DeleteConfirmDialog, DeleteAllConfirmDialog,
 * ImportConfirmDialog...): a DataDialog with the texts and buttons, whose arguments also carry the
 * caller's bundle (e.g. "routing_data") as "additionalArgs", so the result under the tag hands it
 * back with the button.
 */
public final class ConfirmDialog {
    private ConfirmDialog() {}

    /**
     * Null texts or buttons are left out. The mask is the caller's R8 default-argument mask; the
     * defaults are the nulls passed, so it is not read again.
     */
    public static void show(FragmentManager manager, String tag, String title, String message, String positiveButton,
            String negativeButton, String neutralButton, Bundle arguments, int mask) {
        // A new dialog on each call; showing again under the same tag adds a second one.
        DataDialog dialog = new DataDialog();
        Bundle args = new Bundle();
        // The caller's bundle travels as "additionalArgs", which BundleResultHandler hands back.
        args.putBundle("additionalArgs", arguments != null ? arguments : new Bundle());
        // Cancelable, as the other app dialogs.
        args.putParcelable("dialogData", new DialogData(true, title, message, positiveButton, negativeButton, neutralButton, null, null, false));
        // The key the result is set under; it is the same string as the fragment tag.
        args.putString("baseDialogDialogKey", tag);
        dialog.setArguments(args);
        // show commits a transaction, which throws if the manager's state is already saved.
        dialog.show(manager, tag);
    }
}
