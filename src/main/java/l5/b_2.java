package l5;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.AppInfo;

/** R8-merged Parcelable.Creator of the recommendation library; kind 1 is AppInfo. */
public final class b_2 implements Parcelable.Creator {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Only kind 1 is known; any other kind throws rather than read the parcel.
        if (this.kind != 1) {
            throw new IllegalArgumentException("Unknown creator kind " + this.kind);
        }
        // Read in AppInfo.writeToParcel's order; the rating has a presence marker first.
        String domain = parcel.readString();
        String imageUrl = parcel.readString();
        String name = parcel.readString();
        String description = parcel.readString();
        // A zero marker means null, and no double follows it.
        Double rating = parcel.readInt() == 0 ? null : parcel.readDouble();
        // The last string follows the rating.
        return new AppInfo(domain, imageUrl, name, description, rating, parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppInfo[size];
    }
}
