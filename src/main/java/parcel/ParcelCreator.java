/*
 * One Creator serves several Parcelable types, picking by kind in both createFromParcel and
 * newArray; kinds other than 6 and 7 go to app.measurement.model.ParcelCreator with the same kind,
 * so both methods must map kinds alike.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import paywall.Feature;
import paywall.Icon2;

/**
 * The R8-merged Parcelable.Creator, by kind: 6 Icon2, 7 Feature; kinds 0-5 (the measurement
 * models) are app.measurement.model.ParcelCreator's.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 6:
                // An Icon2 is rebuilt from a single int.
                return new Icon2(parcel.readInt());
            case 7:
                // Read in Feature.writeToParcel's order: title, description, then the icon's id.
                String title = parcel.readString();
                String description = parcel.readString();
                // The icon is rebuilt from one int, as for kind 6.
                return new Feature(title, description, new Icon2(parcel.readInt()));
            default:
                // Each call builds a new delegate for the same kind.
                return new app.measurement.model.ParcelCreator(this.kind).createFromParcel(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array typed to the kind's class, so callers storing into an Icon2[] or
        // Feature[] get the matching array type.
        switch (this.kind) {
            case 6:
                return new Icon2[size];
            case 7:
                return new Feature[size];
            default:
                return new app.measurement.model.ParcelCreator(this.kind).newArray(size);
        }
    }
}
