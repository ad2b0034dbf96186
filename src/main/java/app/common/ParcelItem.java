package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Stand-in for a Play services internal parcelable nested in the results IdParcelCreator kind 2
 * and ResultStub read; its fields are not used, so its creator skips its block.
 */
public final class ParcelItem {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Reads the block header and returns the offset where this object's block ends.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Jumping to the end skips every unused field, so the enclosing reader goes on at its
            // next field.
            parcel.setDataPosition(end);
            return new ParcelItem();
        }

        @Override
        public Object[] newArray(int size) {
            return new ParcelItem[size];
        }
    };
}
