/*
 * Parcelable pair of strings written as a safe-parcelable object with field ids 1 and 2.
 */
package ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import app.ipc.SafeParcelWriter;
import app.parcel.SafeParcelable;

public final class StringPairParcel extends SafeParcelable {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new IntByteArrayListValue(0);
    public final String first;
    public final String second;

    public StringPairParcel(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        int startPos = SafeParcelWriter.beginObjectHeader(out, 20293);
        // first is tagged as field 1 and second as field 2, and either may be null.
        SafeParcelWriter.writeString(out, 1, this.first);
        SafeParcelWriter.writeString(out, 2, this.second);
        SafeParcelWriter.finishObjectHeader(out, startPos);
    }
}
