/*
 * Dialog action recorded by BaseDialog.onClick when the positive button, which value -1, is
 * pressed.
 */
package app.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import app.channel.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

public final class Positive implements DialogAction {

    /**
     * Shared instance; equals treats every Positive as equal, so any separately created instance
     * still matches it.
     */
    public static final Positive INSTANCE = new Positive();
    public static final Parcelable.Creator<Positive> CREATOR = new ParcelableCreator(28);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Positive)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value, so all instances hash alike, as equals requires.
        return -1279522559;
    }

    @Override
    public final String toString() {
        return "Positive";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // There is no state to store, so a single int is written.
        dest.writeInt(1);
    }
}
