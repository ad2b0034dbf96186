/*
 * Dialog action BaseDialog starts with and publishes when the dialog closes without a button or
 * item click.
 */
package app.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import app.channel.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

public final class Other implements DialogAction {

    /**
     * Shared instance, also the initial selectedAction; equals treats every Other as equal.
     */
    public static final Other INSTANCE = new Other();
    public static final Parcelable.Creator<Other> CREATOR = new ParcelableCreator(27);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Other)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value, so all instances hash alike, as equals requires.
        return 1519299848;
    }

    @Override
    public final String toString() {
        return "Other";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // There is no state to store, so a single int is written.
        dest.writeInt(1);
    }
}
