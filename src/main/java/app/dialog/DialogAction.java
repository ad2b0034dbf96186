package app.dialog;

import android.os.Parcelable;

/**
 * What closed a dialog: one of its buttons or a list item.
 *
 * It is sent back to the listener in the result bundle under "baseDialogAction".
 */
public interface DialogAction extends Parcelable {
}
