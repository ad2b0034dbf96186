/*
 * Stateless LocationRepository kind shared through INSTANCE. Every AddressInput equals every
 * other, so hashCode returns a fixed constant and toString a fixed text. Parceling writes nothing
 * but the int 1.
 */
package app.location.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.IdParcelCreator;
import kotlin.jvm.internal.Intrinsics;

public final class AddressInput implements LocationRepository {
    public static final AddressInput INSTANCE = new AddressInput();
    public static final Parcelable.Creator<AddressInput> CREATOR = new IdParcelCreator(10);

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AddressInput)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 886008837;
    }

    @Override
    public final String toString() {
        return "AddressInput";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The single int is the whole payload, so the object CREATOR builds must be read back from
        // exactly one int.
        dest.writeInt(1);
    }
}
