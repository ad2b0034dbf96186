package app.state;

import android.os.Parcel;

/** A value read from a parcel after the parcel was handed over (IdParcelCreator kind 3). */
public final class ParcelHolder {
    public final Parcel parcel;
    /**
     * Zero until a value is read from the parcel and assigned here.
     */
    public int value;

    public ParcelHolder(Parcel parcel) {
        this.parcel = parcel;
    }
}
