// Stand-in: an R8-merged SDK internal that app/core6/TypedHelper.kt (a merged class) names; only the
// members that file calls, so the class compiles whole. Nothing in the jobs reaches these parts.
package app.fused

import android.os.IBinder
import android.os.Parcel

open class LocationServiceProxy(@JvmField val remote: IBinder, @JvmField val descriptor: String) {
    fun obtainParcel(): Parcel = Parcel.obtain().also { it.writeInterfaceToken(descriptor) }

    fun sendTransaction(data: Parcel, code: Int) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}
