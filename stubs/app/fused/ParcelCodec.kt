// Stand-in: an R8-merged SDK internal that app/core6/TypedHelper.kt (a merged class) names; only the
// members that file calls, so the class compiles whole. Nothing in the jobs reaches these parts.
package app.fused

import android.os.Parcel
import android.os.Parcelable

object ParcelCodec {
    fun writeTyped(parcel: Parcel, value: Any?) {
        if (value is Parcelable) {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    fun readTyped(parcel: Parcel, creator: Parcelable.Creator<*>): Any? = if (parcel.readInt() == 0) null else creator.createFromParcel(parcel)
}
