// Stand-in: an R8-merged SDK internal that app/render/ByteFormatter.kt (a merged facade) names; only the
// members that file calls, so the facade compiles whole. Nothing in the jobs reaches these parts.
package location.settings

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class SettingsApiClient {
    /** Settings are reported as satisfied. */
    open fun doRead(kind: Int, call: Any?): Task<Any?> = Tasks.forResult(LocationSettingsResponse())
}
