/*
 * Satellite counts for a fix: numberOfSatellites and numberOfUsedSatellites. Neither is checked,
 * so any int is accepted, negatives included. Equality compares both counts, the hash is 31 ×
 * numberOfSatellites + numberOfUsedSatellites, and the parcel carries the two ints in that order.
 */
package app.location.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.IdParcelCreator;
import kotlin.jvm.internal.Intrinsics;

public final class LocationStore implements Parcelable {
    public static final Parcelable.Creator<LocationStore> CREATOR = new IdParcelCreator(15);
    public final int numberOfSatellites;
    public final int numberOfUsedSatellites;

    public LocationStore(int numberOfSatellites, int numberOfUsedSatellites) {
        this.numberOfSatellites = numberOfSatellites;
        this.numberOfUsedSatellites = numberOfUsedSatellites;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LocationStore)) {
                return false;
            }
            LocationStore locationStore = (LocationStore) obj;
            if (this.numberOfSatellites != locationStore.numberOfSatellites || this.numberOfUsedSatellites != locationStore.numberOfUsedSatellites) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, 12 satellites with 8 used hash to 12 × 31 + 8 = 380.
        return (this.numberOfSatellites * 31) + this.numberOfUsedSatellites;
    }

    @Override
    public final String toString() {
        return "MSatelliteInfo(numberOfSatellites=" + this.numberOfSatellites + ", numberOfUsedSatellites=" + this.numberOfUsedSatellites + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // A reader must take numberOfSatellites first and numberOfUsedSatellites second.
        dest.writeInt(this.numberOfSatellites);
        dest.writeInt(this.numberOfUsedSatellites);
    }
}
