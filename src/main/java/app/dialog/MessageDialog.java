/*
 * Shows a plain message dialog with one OK button; the title and message must both be String
 * arguments.
 */
package app.dialog;

import com.melralor.gps.area.calculator.R;

import maps.internal.listeners.LocationUtils;

public final class MessageDialog extends BaseDialog {
    @Override
    public final DialogData getDialogData() {
        Object obj = requireArguments().get("title");
        // A value that is stored under the key but is not a String is treated like a missing one,
        // so either case throws IllegalArgumentException.
        String str = (String) (obj instanceof String ? obj : null);
        if (str != null) {
            Object obj2 = requireArguments().get("message");
            String str2 = (String) (obj2 instanceof String ? obj2 : null);
            if (str2 != null) {
                return new DialogData(str, str2, LocationUtils.getString(R.string.ok, this), (String) null, (String) null, (java.util.List) null, (Integer) null, 497);
            }
            throw new IllegalArgumentException("Bundle.getValue(message) returned null".toString());
        }
        throw new IllegalArgumentException("Bundle.getValue(title) returned null".toString());
    }
}
