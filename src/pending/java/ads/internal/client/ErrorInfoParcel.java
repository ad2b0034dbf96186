/*
 * Parcelable error record holding a code, a domain, a message and a timestamp, written as a
 * four-field safe-parcelable object.
 */
package ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import app.ipc.SafeParcelWriter;
import app.parcel.SafeParcelable;

public final class ErrorInfoParcel extends SafeParcelable {
    public static final Parcelable.Creator<ErrorInfoParcel> CREATOR = new IntByteArrayListValue(9);
    public final int errorCode;
    public final int domain;
    public final String message;
    public final long timestamp;

    /**
     * Arguments come in the order code, timestamp, domain, message. The field ids differ: 1 is
     * code, 2 domain, 3 message and 4 timestamp. Callers must follow the parameter names, not the
     * id order.
     */
    public ErrorInfoParcel(int errorCode, long timestamp, int domain, String message) {
        this.errorCode = errorCode;
        this.domain = domain;
        this.message = message;
        this.timestamp = timestamp;
    }


    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int startPos = SafeParcelWriter.beginObjectHeader(out, 20293);
        SafeParcelWriter.writeFieldHeader(out, 1, 4);
        out.writeInt(this.errorCode);
        SafeParcelWriter.writeFieldHeader(out, 2, 4);
        out.writeInt(this.domain);
        SafeParcelWriter.writeString(out, 3, this.message);
        SafeParcelWriter.writeFieldHeader(out, 4, 8);
        out.writeLong(this.timestamp);
        SafeParcelWriter.finishObjectHeader(out, startPos);
    }
}
