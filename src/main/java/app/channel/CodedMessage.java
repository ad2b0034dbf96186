/*
 * Pairs an int code with a message string and writes them into a parcel as fields 2 and 3; neither
 * value is checked.
 */
package app.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import writer.ParcelWriter;

public final class CodedMessage extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CodedMessage> CREATOR = new ParcelableCreator(6);
    public final int code;
    public final String message;

    public CodedMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int begin = ParcelWriter.beginObjectHeader(parcel, 20293);
        // A header for field 2 with size 4 comes before the raw int, matching its four bytes.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(code);
        ParcelWriter.writeString(parcel, 3, message);
        ParcelWriter.finishObjectHeader(parcel, begin);
    }
}
