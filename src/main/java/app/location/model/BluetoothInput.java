/*
 * LocationRepository kind that carries a device name. Two instances are equal exactly when their
 * names match. The hash is the name's own hash, so it agrees with equals, and the name is the only
 * value written to a Parcel.
 */
package app.location.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.IdParcelCreator;
import app.text.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class BluetoothInput implements LocationRepository {
    public static final Parcelable.Creator<BluetoothInput> CREATOR = new IdParcelCreator(11);
    public final String name;

    public BluetoothInput(String name) {
        // The name must be non-null, because hashCode reads it without a null check.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BluetoothInput)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, ((BluetoothInput) obj).name)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.appendAndBuild(new StringBuilder("Bluetooth(name="), this.name, ")");
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Only the name is written, so a reader rebuilds the object from one string.
        dest.writeString(this.name);
    }
}
