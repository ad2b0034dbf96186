/*
 * Parcelable pair of strings written in the SafeParcelWriter field format. writeToParcel opens a
 * header, writes first as field 1 and second as field 2, then closes the header; CREATOR is an
 * IntByteArrayListValue built with 5.
 */
package ads.binder;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.SafeParcelable;
import app.ipc.SafeParcelWriter;

public final class StringPairParcel extends SafeParcelable {

    public static final Parcelable.Creator<StringPairParcel> CREATOR = new IntByteArrayListValue(5);
    public final String first;
    public final String second;

    public StringPairParcel(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The int returned by beginHeader must be passed to finishHeader; the field numbers 1 and
        // 2 are what a reader matches on.
        int header = SafeParcelWriter.beginHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 1, this.first);
        SafeParcelWriter.writeString(parcel, 2, this.second);
        SafeParcelWriter.finishHeader(parcel, header);
    }
}
