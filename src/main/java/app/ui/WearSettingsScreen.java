/*
 * Dialog about a connected watch with one positive button offering to install for the current
 * watch. Its body is an ImageView showing the watch drawable.
 */
package app.ui;

import maps.internal.listeners.LocationUtils;

import app.dialog.BaseDialog;
import app.dialog.DialogData;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;
import com.melralor.gps.area.calculator.R;

public final class WearSettingsScreen extends BaseDialog {
    @Override
    public final DialogData getDialogData() {
        String positiveButton = LocationUtils.getString(R.string.installForCurrentWatch, this);
        String title = LocationUtils.getString(R.string.connectedWatch, this);
        String message = LocationUtils.getString(R.string.watchNotInstalledHint, this);
        // The fourth argument, which OpenOnWatchFragment fills with its negative button text, is
        // null here. The drawable id goes in the seventh slot.
        return new DialogData(title, message, positiveButton, null, null, null, Integer.valueOf((int) R.drawable.watch), 369);
    }

    /** The seventh argument above is an image, not a layout to inflate: the dialog shows it as its view. */
    @Override
    public View inflateCustomView(AppCompatActivity context) {
        ImageView image = new ImageView(context);
        // This calls getDialogData again, which reloads all three strings, only to read the
        // drawable id stored as viewId.
        image.setImageResource(getDialogData().viewId);
        return image;
    }
}
