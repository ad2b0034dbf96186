/*
 * Carries one node entry and converts it to and from a SafeParcelable parcel: the creator reads
 * fields by id in whatever order they arrive, and writeToParcel emits ids 2 to 5 in order.
 */
package app.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A node entry of a wearable capability (FlagGroup): text is the node id (field 2), secondText
 * its display name (3), number the hop count (4) and flag whether it is nearby (5), as
 * ParcelableCreator kind 3 reads it.
 */
public final class FlagInfo implements Parcelable {
    public static final Parcelable.Creator<FlagInfo> CREATOR = new Parcelable.Creator<FlagInfo>() {
        @Override
        public FlagInfo createFromParcel(Parcel parcel) {
            // Reads the object header and returns the offset where this object ends; the loop
            // reads field headers until it reaches it.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Defaults stay for any absent id: a parcel holding only field 2 gives number 0,
            // secondText null and flag false.
            int number = 0;
            String text = null;
            String secondText = null;
            boolean flag = false;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int fieldId = SafeParcelReader.getFieldId(header);
                if (fieldId == 2) {
                    text = SafeParcelReader.createString(parcel, header);
                } else if (fieldId == 3) {
                    secondText = SafeParcelReader.createString(parcel, header);
                } else if (fieldId == 4) {
                    number = SafeParcelReader.readInt(parcel, header);
                } else if (fieldId == 5) {
                    flag = SafeParcelReader.readBoolean(parcel, header);
                } else {
                    // Any other id is skipped by the size stored in its header, so the fields
                    // after it still parse.
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Throws if reading did not stop exactly at the end offset, which catches a malformed
            // length.
            SafeParcelReader.ensureAtEnd(parcel, end);
            // The constructor takes number first, although it is field 4 on the wire.
            return new FlagInfo(number, text, secondText, flag);
        }

        @Override
        public FlagInfo[] newArray(int size) {
            return new FlagInfo[size];
        }
    };

    public final int number;
    public final String text;
    public final String secondText;
    public final boolean flag;

    public FlagInfo(int number, String text, String secondText, boolean flag) {
        this.number = number;
        this.text = text;
        this.secondText = secondText;
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // Null strings are left out of the parcel and read back as null through the creator's
        // defaults.
        SafeParcelWriter.writeString(dest, 2, this.text, false);
        SafeParcelWriter.writeString(dest, 3, this.secondText, false);
        SafeParcelWriter.writeInt(dest, 4, this.number);
        SafeParcelWriter.writeBoolean(dest, 5, this.flag);
        // Writes the object's length into the header started at start, which validateObjectHeader
        // later uses to find the end.
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
