/*
 * Coordinate pair held as two strings, with no parsing or range check. Equality compares both
 * strings, and the hash is 31 × latitude hash + longitude hash, which keeps it consistent with
 * that equality. writeToParcel writes latitude first, then longitude.
 */
package app.location.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.IdParcelCreator;
import app.text.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class LatLng3 implements Parcelable {
    public static final Parcelable.Creator<LatLng3> CREATOR = new IdParcelCreator(7);
    public final String latitude;
    public final String longitude;

    public LatLng3(String latitude, String longitude) {
        // Both strings must be non-null, because hashCode dereferences each of them.
        Intrinsics.checkNotNullParameter(latitude, "latitude");
        Intrinsics.checkNotNullParameter(longitude, "longitude");
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LatLng3)) {
                return false;
            }
            LatLng3 latLng3 = (LatLng3) obj;
            if (!Intrinsics.areEqual(this.latitude, latLng3.latitude) || !Intrinsics.areEqual(this.longitude, latLng3.longitude)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, if both hashes were 1, the result would be 1 × 31 + 1 = 32; swapping two
        // different strings changes the hash.
        return this.longitude.hashCode() + (this.latitude.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return StringFormatter.appendAndBuild(new StringBuilder("MLatLngString(latitude=").append(this.latitude).append(", longitude="), this.longitude, ")");
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Order matters: a reader must take the latitude string first and the longitude second.
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
    }
}
