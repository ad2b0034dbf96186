/*
 * Parcelable postal address: country, state, city, postcode, street and house number as optional
 * strings, plus a required android.location.Address. Equality checks all seven fields, and the
 * hash combines them, with nulls counting as 0. writeToParcel writes the six strings and then the
 * Address.
 */
package app.location.model;

import android.location.Address;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.IdParcelCreator;
import kotlin.jvm.internal.Intrinsics;

public final class LocationExtras implements Parcelable {
    public static final Parcelable.Creator<LocationExtras> CREATOR = new IdParcelCreator(4);
    public final String country;
    public final String state;
    public final String city;
    public final String postcode;
    public final String street;
    public final String houseNumber;
    public final Address legacyAddress;

    public LocationExtras(String country, String state, String city, String postcode, String street, String houseNumber, Address legacyAddress) {
        // Only legacyAddress is checked; any of the six strings may be null.
        Intrinsics.checkNotNullParameter(legacyAddress, "legacyAddress");
        this.country = country;
        this.state = state;
        this.city = city;
        this.postcode = postcode;
        this.street = street;
        this.houseNumber = houseNumber;
        this.legacyAddress = legacyAddress;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LocationExtras)) {
                return false;
            }
            LocationExtras locationExtras = (LocationExtras) obj;
            if (!Intrinsics.areEqual(this.country, locationExtras.country) || !Intrinsics.areEqual(this.state, locationExtras.state) || !Intrinsics.areEqual(this.city, locationExtras.city) || !Intrinsics.areEqual(this.postcode, locationExtras.postcode) || !Intrinsics.areEqual(this.street, locationExtras.street) || !Intrinsics.areEqual(this.houseNumber, locationExtras.houseNumber) || !Intrinsics.areEqual(this.legacyAddress, locationExtras.legacyAddress)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String country = this.country;
        // An absent string adds 0, so addresses with the same missing parts still hash alike. The
        // running total is multiplied by 31 before each next field is added.
        int hashCode = (country == null ? 0 : country.hashCode()) * 31;
        String state = this.state;
        int hashCode2 = (hashCode + (state == null ? 0 : state.hashCode())) * 31;
        String city = this.city;
        int hashCode3 = (hashCode2 + (city == null ? 0 : city.hashCode())) * 31;
        String postcode = this.postcode;
        int hashCode4 = (hashCode3 + (postcode == null ? 0 : postcode.hashCode())) * 31;
        String street = this.street;
        int hashCode5 = (hashCode4 + (street == null ? 0 : street.hashCode())) * 31;
        String houseNumber = this.houseNumber;
        // legacyAddress is added last without a null guard, since the constructor requires it.
        return this.legacyAddress.hashCode() + ((hashCode5 + (houseNumber != null ? houseNumber.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "MAddress(country=" + this.country + ", state=" + this.state + ", city=" + this.city + ", postcode=" + this.postcode + ", street=" + this.street + ", houseNumber=" + this.houseNumber + ", legacyAddress=" + this.legacyAddress + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Parcel.writeString accepts null, so absent parts need no presence flag. A reader must
        // take the six strings in exactly this order before the Address.
        dest.writeString(this.country);
        dest.writeString(this.state);
        dest.writeString(this.city);
        dest.writeString(this.postcode);
        dest.writeString(this.street);
        dest.writeString(this.houseNumber);
        // writeParcelable stores the Address class name ahead of its data, so the reader can
        // rebuild it through that class's own creator.
        dest.writeParcelable(this.legacyAddress, i);
    }
}
