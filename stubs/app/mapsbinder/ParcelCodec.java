// Stand-in for the Maps SDK's internal parcel helper, as app.support.DataHolder2 names it.
package app.mapsbinder;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes a nullable Parcelable behind a presence flag. */
public final class ParcelCodec {
    private ParcelCodec() {}

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
