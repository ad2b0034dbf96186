/*
 * Immutable, parcelable description of a standard dialog's content and behaviour, read by
 * BaseDialog when it creates, builds and resumes the dialog. Values come from the full constructor
 * or from a bit-mask constructor that nulls chosen fields. They compare and hash by all nine
 * fields, and are written to a Parcel in a fixed field order that CREATOR has to read back in the
 * same order.
 */
package app.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import app.channel.ParcelableCreator;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DialogData implements Parcelable {

    public static final Parcelable.Creator<DialogData> CREATOR = new ParcelableCreator(29);
    public final boolean cancelable;
    public final String title;
    public final String message;
    public final String positiveButton;
    public final String negativeButton;
    public final String neutralButton;
    /**
     * Raw List; BaseDialog copies it into a String array, so it must hold only Strings.
     */
    public final List items;
    /**
     * Layout resource inflated by BaseDialog.inflateCustomView; null means no custom view.
     */
    public final Integer viewId;
    public final boolean shouldLogScreenView;

    /**
     * Describes the content and buttons of a standard dialog.
     *
     * All texts, items and the view are optional; they are only applied when non-null.
     *
     * @param cancelable whether the dialog can be dismissed by tapping outside or pressing back
     * @param title optional title text
     * @param message optional message text
     * @param positiveButton optional positive button label
     * @param negativeButton optional negative button label
     * @param neutralButton optional neutral button label
     * @param items optional items for list-style dialogs
     * @param viewId optional custom view layout to inflate
     * @param shouldLogScreenView when true, the dialog registers itself for screen view logging
     */
    public DialogData(
        boolean cancelable,
        String title,
        String message,
        String positiveButton,
        String negativeButton,
        String neutralButton,
        List<String> items,
        Integer viewId,
        boolean shouldLogScreenView
    ) {
        this.cancelable = cancelable;
        this.title = title;
        this.message = message;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.items = items;
        this.viewId = viewId;
        this.shouldLogScreenView = shouldLogScreenView;
    }

    // Each set bit in the mask replaces the matching argument with its default.
    public DialogData(String title, String message, String positiveButton, String negativeButton, String neutralButton, List items, Integer viewId, int mask) {
        // Bits 1 and 256 set cancelable and shouldLogScreenView to true, since this constructor
        // takes no argument for them; the other bits null out a value. For example, mask 10 (2
        // plus 8) with every argument given yields cancelable false, no title, no positive button,
        // the rest kept and no screen view logging.
        this(
                (mask & 1) != 0,
                (mask & 2) != 0 ? null : title,
                (mask & 4) != 0 ? null : message,
                (mask & 8) != 0 ? null : positiveButton,
                (mask & 16) != 0 ? null : negativeButton,
                (mask & 32) != 0 ? null : neutralButton,
                (mask & 64) != 0 ? null : items,
                (mask & 128) != 0 ? null : viewId,
                (mask & 256) != 0
        );
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DialogData)) {
            return false;
        }
        DialogData otherData = (DialogData) other;
        // Compares all nine fields, with null equal only to null; items compare with List.equals,
        // so element order counts.
        return cancelable == otherData.cancelable
                && Intrinsics.areEqual(title, otherData.title)
                && Intrinsics.areEqual(message, otherData.message)
                && Intrinsics.areEqual(positiveButton, otherData.positiveButton)
                && Intrinsics.areEqual(negativeButton, otherData.negativeButton)
                && Intrinsics.areEqual(neutralButton, otherData.neutralButton)
                && Intrinsics.areEqual(items, otherData.items)
                && Intrinsics.areEqual(viewId, otherData.viewId)
                && shouldLogScreenView == otherData.shouldLogScreenView;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; each further
        // field folds in with the usual 31 multiplier and 0 for null, matching the fields equals
        // compares.
        int result = cancelable ? 1231 : 1237;
        result = (31 * result) + (title == null ? 0 : title.hashCode());
        result = (31 * result) + (message == null ? 0 : message.hashCode());
        result = (31 * result) + (positiveButton == null ? 0 : positiveButton.hashCode());
        result = (31 * result) + (negativeButton == null ? 0 : negativeButton.hashCode());
        result = (31 * result) + (neutralButton == null ? 0 : neutralButton.hashCode());
        result = (31 * result) + (items == null ? 0 : items.hashCode());
        result = (31 * result) + (viewId == null ? 0 : viewId.hashCode());
        result = (31 * result) + (shouldLogScreenView ? 1231 : 1237);
        return result;
    }

    @Override
    public final String toString() {
        String message = this.message;
        String positiveButton = this.positiveButton;
        String negativeButton = this.negativeButton;
        String neutralButton = this.neutralButton;
        List items = this.items;
        Integer viewId = this.viewId;
        // Produces text such as DialogData(cancelable=false, title=Hi, message=null, ...), with
        // null fields printed as null.
        StringBuilder sb = new StringBuilder("DialogData(cancelable=");
        sb.append(cancelable);
        sb.append(", title=");
        sb.append(title);
        sb.append(", message=");
        sb.append(message);
        sb.append(", positiveButton=");
        sb.append(positiveButton);
        sb.append(", negativeButton=");
        sb.append(negativeButton);
        sb.append(", neutralButton=");
        sb.append(neutralButton);
        sb.append(", items=");
        sb.append(items);
        sb.append(", viewId=");
        sb.append(viewId);
        sb.append(", shouldLogScreenView=");
        sb.append(shouldLogScreenView);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Booleans travel as ints, 1 for true and 0 for false.
        dest.writeInt(cancelable ? 1 : 0);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(positiveButton);
        dest.writeString(negativeButton);
        dest.writeString(neutralButton);
        dest.writeStringList(items);
        Integer viewId = this.viewId;
        // A presence flag precedes the id so that null survives the round trip: 42 is written as 1
        // then 42, and null as a lone 0.
        if (viewId != null) {
            dest.writeInt(1);
            dest.writeInt(viewId);
        } else {
            dest.writeInt(0);
        }
        // This is the last field; any reader must consume the values in exactly this order.
        dest.writeInt(shouldLogScreenView ? 1 : 0);
    }
}
