// Stand-in: an R8-merged SDK internal that app/core6/TypedHelper.kt (a merged class) names; only the
// members that file calls, so the class compiles whole. Nothing in the jobs reaches these parts.
package app.ipc

import android.os.IBinder
import android.os.IInterface

class RewardedAdCreatorProxy(@JvmField val remote: IBinder, @JvmField val descriptor: String, @JvmField val kind: Int) : IInterface {
    override fun asBinder(): IBinder = remote
}
