/*
 * Full location fix as a Parcelable. It holds a required LocationSnapshot and Location, plus an
 * optional altitude, altitudeApi, speed, bearing, address and satellite counts. equals and
 * hashCode cover all eight fields. writeToParcel writes the coordinate inline, then each optional
 * as a presence int followed by its data, and ends with the Location.
 */
package app.location.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.IdParcelCreator;
import kotlin.jvm.internal.Intrinsics;

public final class LocationResult implements Parcelable {
    public static final Parcelable.Creator<LocationResult> CREATOR = new IdParcelCreator(9);
    public final LocationSnapshot coordinate;
    public final LatLngAltitude altitude;
    public final Double altitudeApi;
    public final LatLngAltitude speed;
    public final LatLngAltitude bearing;
    public final LocationExtras address;
    public final LocationStore satelliteInfo;
    public final Location legacyLocation;

    public LocationResult(LocationSnapshot coordinate, LatLngAltitude altitude, Double altitudeApi, LatLngAltitude speed, LatLngAltitude bearing, LocationExtras address, LocationStore satelliteInfo, Location legacyLocation) {
        // Only coordinate and legacyLocation must be non-null; hashCode and writeToParcel use both
        // without null checks.
        Intrinsics.checkNotNullParameter(coordinate, "coordinate");
        Intrinsics.checkNotNullParameter(legacyLocation, "legacyLocation");
        this.coordinate = coordinate;
        this.altitude = altitude;
        this.altitudeApi = altitudeApi;
        this.speed = speed;
        this.bearing = bearing;
        this.address = address;
        this.satelliteInfo = satelliteInfo;
        this.legacyLocation = legacyLocation;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LocationResult)) {
                return false;
            }
            LocationResult locationResult = (LocationResult) obj;
            if (!Intrinsics.areEqual(this.coordinate, locationResult.coordinate) || !Intrinsics.areEqual(this.altitude, locationResult.altitude) || !Intrinsics.areEqual(this.altitudeApi, locationResult.altitudeApi) || !Intrinsics.areEqual(this.speed, locationResult.speed) || !Intrinsics.areEqual(this.bearing, locationResult.bearing) || !Intrinsics.areEqual(this.address, locationResult.address) || !Intrinsics.areEqual(this.satelliteInfo, locationResult.satelliteInfo) || !Intrinsics.areEqual(this.legacyLocation, locationResult.legacyLocation)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with the multiplier 31, and each null optional
        // adds 0. With every optional null, the result is coordinate hash × 31^7 + location hash.
        int hashCode = this.coordinate.hashCode() * 31;
        LatLngAltitude altitude = this.altitude;
        int hashCode2 = (hashCode + (altitude == null ? 0 : altitude.hashCode())) * 31;
        Double altitudeApi = this.altitudeApi;
        int hashCode3 = (hashCode2 + (altitudeApi == null ? 0 : altitudeApi.hashCode())) * 31;
        LatLngAltitude speed = this.speed;
        int hashCode4 = (hashCode3 + (speed == null ? 0 : speed.hashCode())) * 31;
        LatLngAltitude bearing = this.bearing;
        int hashCode5 = (hashCode4 + (bearing == null ? 0 : bearing.hashCode())) * 31;
        LocationExtras address = this.address;
        int hashCode6 = (hashCode5 + (address == null ? 0 : address.hashCode())) * 31;
        LocationStore satelliteInfo = this.satelliteInfo;
        return this.legacyLocation.hashCode() + ((hashCode6 + (satelliteInfo != null ? satelliteInfo.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "MLocation(coordinate=" + this.coordinate + ", altitude=" + this.altitude + ", altitudeApi=" + this.altitudeApi + ", speed=" + this.speed + ", bearing=" + this.bearing + ", address=" + this.address + ", satelliteInfo=" + this.satelliteInfo + ", legacyLocation=" + this.legacyLocation + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The coordinate is written through its own writeToParcel with no flag, since it is never
        // null; a reader must parse it first.
        this.coordinate.writeToParcel(dest, i);
        LatLngAltitude altitude = this.altitude;
        // Each optional is preceded by an int: 0 means absent and nothing follows, 1 means its
        // data comes next. For example, a null altitude and an altitudeApi of 12.5 produce 0, 1,
        // 12.5 before speed's flag.
        if (altitude == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            // Nested values go inline through writeToParcel, not writeParcelable, so no class name
            // is stored. The reader must know each type from its position.
            altitude.writeToParcel(dest, i);
        }
        Double altitudeApi = this.altitudeApi;
        if (altitudeApi == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeDouble(altitudeApi.doubleValue());
        }
        LatLngAltitude speed = this.speed;
        if (speed == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            speed.writeToParcel(dest, i);
        }
        LatLngAltitude bearing = this.bearing;
        if (bearing == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            bearing.writeToParcel(dest, i);
        }
        LocationExtras address = this.address;
        if (address == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            address.writeToParcel(dest, i);
        }
        LocationStore satelliteInfo = this.satelliteInfo;
        if (satelliteInfo == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            satelliteInfo.writeToParcel(dest, i);
        }
        // Only the Location goes through writeParcelable, which records its class name before its
        // data.
        dest.writeParcelable(this.legacyLocation, i);
    }
}
