/*
 * Loads an ad in a job on the manager's scope and suspends until that job completes.
 */
package app.ads

import ads.FullScreenAdHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

suspend fun AdManager.parentScopeLoad(sink: Ref.ObjectRef<Result<FullScreenAdHolder>>) {
    val job = scope.launch { launchLoad(sink) }
    job.join()
}
