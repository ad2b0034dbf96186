/*
 * Holds one string and writes it to a parcel as field 1 inside a framed object, so a reader can
 * skip any field it does not know.
 */
package app.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import writer.ParcelWriter;

public final class NameInfo extends AbstractSafeParcelable {
   public static final Parcelable.Creator<NameInfo> CREATOR = new ParcelableCreator(9);
   public final String text;

   public NameInfo(String text) {
      this.text = text;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The position returned here must be passed to endObject, which closes the frame once the
      // field is written.
      int start = ParcelWriter.beginObject(parcel, 20293);
      ParcelWriter.writeString(parcel, 1, this.text);
      ParcelWriter.endObject(parcel, start);
   }
}
