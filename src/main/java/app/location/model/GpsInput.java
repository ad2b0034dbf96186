/*
 * Field-free LocationRepository kind reached through INSTANCE. Every GpsInput equals every other,
 * the hash never changes, toString returns "Gps", and writeToParcel stores only the int 1.
 */
package app.location.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.IdParcelCreator;
import kotlin.jvm.internal.Intrinsics;

public final class GpsInput implements LocationRepository {
    public static final GpsInput INSTANCE = new GpsInput();
    public static final Parcelable.Creator<GpsInput> CREATOR = new IdParcelCreator(13);

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof GpsInput)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -523865093;
    }

    @Override
    public final String toString() {
        return "Gps";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Nothing else is written, so the matching read takes exactly this one int.
        dest.writeInt(1);
    }
}
