/*
 * Data-less LocationRepository kind kept in INSTANCE. Any two FusedInput objects are equal, so
 * hashCode is a constant and toString always gives "Fused". A Parcel receives just the int 1.
 */
package app.location.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.IdParcelCreator;
import kotlin.jvm.internal.Intrinsics;

public final class FusedInput implements LocationRepository {
    public static final FusedInput INSTANCE = new FusedInput();
    public static final Parcelable.Creator<FusedInput> CREATOR = new IdParcelCreator(12);

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FusedInput)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -923952076;
    }

    @Override
    public final String toString() {
        return "Fused";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // This int is the entire payload; reading it back must consume exactly one int.
        dest.writeInt(1);
    }
}
