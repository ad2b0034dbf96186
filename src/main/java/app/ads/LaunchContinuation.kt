/*
 * Stores the result of the manager's loadAd in the sink's element.
 */
package app.ads

import ads.FullScreenAdHolder
import kotlin.jvm.internal.Ref

suspend fun AdManager.launchLoad(sink: Ref.ObjectRef<Result<FullScreenAdHolder>>) {
    sink.element = loadAd()
}
