/*
 * One position reading: a validated LatLng2, the time it was read, an optional accuracy, and the
 * LocationRepository kind that supplied it. writeToParcel writes the point inline and the time as
 * a serialized java.time.Instant. The accuracy follows behind a presence flag, and the provider is
 * written through writeParcelable.
 */
package app.location.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.IdParcelCreator;
import kotlinx.datetime.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class LocationSnapshot implements Parcelable {
    public static final Parcelable.Creator<LocationSnapshot> CREATOR = new IdParcelCreator(5);
    public final LatLng2 latLng;
    public final Instant readDate;
    public final Double accuracy;
    public final LocationRepository provider;

    public LocationSnapshot(LatLng2 latLng, Instant readDate, Double accuracy, LocationRepository provider) {
        // readDate is not checked here, but hashCode and writeToParcel both dereference it, so
        // both need it to be non-null.
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.latLng = latLng;
        this.readDate = readDate;
        this.accuracy = accuracy;
        this.provider = provider;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LocationSnapshot)) {
                return false;
            }
            LocationSnapshot locationSnapshot = (LocationSnapshot) obj;
            if (!Intrinsics.areEqual(this.latLng, locationSnapshot.latLng) || !Intrinsics.areEqual(this.readDate, locationSnapshot.readDate) || !Intrinsics.areEqual(this.accuracy, locationSnapshot.accuracy) || !Intrinsics.areEqual(this.provider, locationSnapshot.provider)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.latLng.hashCode() * 31;
        int hashCode2 = (this.readDate.hashCode() + hashCode) * 31;
        Double accuracy = this.accuracy;
        return this.provider.hashCode() + ((hashCode2 + (accuracy == null ? 0 : accuracy.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "MCoordinate(latLng=" + this.latLng + ", readDate=" + this.readDate + ", accuracy=" + this.accuracy + ", provider=" + this.provider + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        this.latLng.writeToParcel(dest, i);
        Instant instantValue = this.readDate;
        Intrinsics.checkNotNullParameter(instantValue, "<this>");
        // The kotlinx Instant is rebuilt as a java.time.Instant from its epoch seconds and
        // nanoseconds of the second, which keeps nanosecond precision. It is then written with
        // Java serialization.
        dest.writeSerializable(java.time.Instant.ofEpochSecond(instantValue.getEpochSeconds(), instantValue.getNanosecondsOfSecond()));
        Double accuracy = this.accuracy;
        // Flag 0 means no accuracy follows; flag 1 is followed by the double.
        if (accuracy == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeDouble(accuracy.doubleValue());
        }
        // provider may be any LocationRepository subtype, so writeParcelable stores its class
        // name, letting the reader choose the matching creator.
        dest.writeParcelable(this.provider, i);
    }
}
