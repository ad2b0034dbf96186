/*
 * Dialog action for a tapped list row, created by BaseDialog.onClick from any which value other
 * than the three button codes.
 */
package app.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import app.channel.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSelected implements DialogAction {

    public static final Parcelable.Creator<ItemSelected> CREATOR = new ParcelableCreator(24);

    /**
     * Zero-based row from the dialog's item list, for example 0 for the first row.
     */
    public final int itemPosition;

    public ItemSelected(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemSelected)) {
            return false;
        }
        ItemSelected otherAction = (ItemSelected) other;
        return itemPosition == otherAction.itemPosition;
    }

    @Override
    public final int hashCode() {
        // The position itself is the hash, consistent with equals comparing only the position.
        return this.itemPosition;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ItemSelected(itemPosition=");
        sb.append(itemPosition);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // One int, the position, is all that is written.
        dest.writeInt(itemPosition);
    }
}
