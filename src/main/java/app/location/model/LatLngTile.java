/*
 * Whole-degree tile reference split into unsigned magnitudes plus hemisphere flags, as built by
 * LatLng2.toTile. The constructor accepts latitude 0 to 90 and longitude 0 to 180 and throws
 * otherwise; the flags are not checked. Equality and hashing cover all four fields, and the parcel
 * form is four ints.
 */
package app.location.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.IdParcelCreator;
import kotlin.ranges.IntRange;
import app.text.MessageBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class LatLngTile implements Parcelable {
    public static final Parcelable.Creator<LatLngTile> CREATOR = new IdParcelCreator(8);
    /**
     * IntRange bounds are inclusive, so 90 and 180 are accepted while 91 and 181 throw.
     */
    public static final IntRange LATITUDE_RANGE = new IntRange(0, 90);
    public static final IntRange LONGITUDE_RANGE = new IntRange(0, 180);
    public final boolean isNorth;
    public final int latitude;
    public final boolean isEast;
    public final int longitude;

    public LatLngTile(int latitude, int longitude, boolean isNorth, boolean isEast) {
        this.isNorth = isNorth;
        this.latitude = latitude;
        this.isEast = isEast;
        this.longitude = longitude;
        if (!LATITUDE_RANGE.contains(latitude)) {
            throw new IllegalArgumentException(MessageBuilder.wrap(latitude, "Latitude (", ") has to be between 0 and 90").toString());
        }
        if (!LONGITUDE_RANGE.contains(longitude)) {
            throw new IllegalArgumentException(MessageBuilder.wrap(longitude, "Longitude (", ") has to be between 0 and 180").toString());
        }
    }

    // Kotlin destructuring order: (latitude, isNorth, longitude, isEast).
    public final int component1() { return latitude; }
    public final boolean component2() { return isNorth; }
    public final int component3() { return longitude; }
    public final boolean component4() { return isEast; }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LatLngTile)) {
                return false;
            }
            LatLngTile latLngTile = (LatLngTile) obj;
            if (this.isNorth != latLngTile.isNorth || this.latitude != latLngTile.latitude || this.isEast != latLngTile.isEast || this.longitude != latLngTile.longitude) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Booleans hash as 1231 for true and 1237 for false, the values Boolean.hashCode uses.
        // They are folded in with the multiplier 31 in the order isNorth, latitude, isEast,
        // longitude.
        return ((((((this.isNorth ? 1231 : 1237) * 31) + this.latitude) * 31) + (this.isEast ? 1231 : 1237)) * 31) + this.longitude;
    }

    @Override
    public final String toString() {
        return "MLatLngTile(isNorth=" + this.isNorth + ", latitude=" + this.latitude + ", isEast=" + this.isEast + ", longitude=" + this.longitude + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Each flag is written as 1 or 0. A reader must take four ints in this order: isNorth,
        // latitude, isEast, longitude.
        dest.writeInt(this.isNorth ? 1 : 0);
        dest.writeInt(this.latitude);
        dest.writeInt(this.isEast ? 1 : 0);
        dest.writeInt(this.longitude);
    }
}
