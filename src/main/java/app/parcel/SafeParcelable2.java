/*
 * Parcelable extension that only adds a shared string constant, NULL.
 */
package app.parcel;

import android.os.Parcelable;

public interface SafeParcelable2 extends Parcelable {
   String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
