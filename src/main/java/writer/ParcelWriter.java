package writer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Play services' SafeParcelWriter under its R8 name: the called members, handed on to the real
 * class. The object header id argument is always 20293, the id the real beginObjectHeader writes.
 */
public final class ParcelWriter {
    private ParcelWriter() {}

    public static int beginObjectHeader(Parcel parcel, int headerId) {
        // headerId is not passed on; the real call writes its own header id.
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static int beginObject(Parcel parcel, int headerId) {
        // Same call as beginObjectHeader. Hand the start it returns to endObject.
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void endObject(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        // With the last argument false, a null value writes no field at all.
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }

    /** The header of a field of known size (SafeParcelWriter writes it in a private method; this is its layout). */
    public static void writeHeader(Parcel parcel, int id, int size) {
        // Below 65535 the size shares one int with the id: id 2 and size 8 write 0x00080002. From
        // 65535 up, the top half is 0xFFFF and the size follows in a second int: id 3 and size
        // 70000 write 0xFFFF0003, then 70000. The id must fit in 16 bits.
        if (size >= 65535) {
            parcel.writeInt(id | -65536);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(id | (size << 16));
        }
    }
}
