/*
 * Walks the manager's registered app-start listeners in the order IndexedComparator(5) gives,
 * calling onAppStart on each and acting on the kind of result it returns. The list is copied under
 * manager.lock, so registrations made during the walk don't disturb iteration. appStartRef is set
 * before any listener runs. The walk ends early if lifecycle observers cancel it, if the activity
 * falls below CREATED, or if a listener returns DisplayingData.
 */
package app.lifecycle

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.appcompat.app.AppCompatActivity
import app.util.pool.IndexedComparator
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class AppStartRunner(
    private val manager: LifecycleManager,
    private val owner: AppCompatActivity,
) : suspend (CoroutineScope) -> Unit {
    /** The Java caller's form (launch block): the continuation is unused. */
    constructor(manager: LifecycleManager, owner: AppCompatActivity, continuation: Continuation<*>?) : this(manager, owner)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Once set, this stays true for the rest of the walk; nothing resets it.
        var pendingResult = false
        manager.appStartRef = WeakReference(owner)
        val snapshot = synchronized(manager.lock) {
            manager.listeners.toList()
        }
        snapshot.sortedWith(IndexedComparator(5)).forEach { (mod, block) ->
            if (manager.cancelledByLifecycles.observers.isNotEmpty()) {
                Log.d("halo_lifecycle_lib", arrayOf<Any>("Not calling app start cause its cancelled by lifecycles - ${manager.cancelledByLifecycles.observers}").joinToString(" "))
                return
            }
            if (owner.lifecycle.currentState < Lifecycle.State.CREATED) {
                Log.d("halo_lifecycle_lib", arrayOf<Any>("Not calling app start cause activity is destroyed").joinToString(" "))
                return
            }
            // once a start waits for its result, only after-call starts still run
            if (block is PriorityAfterCall || !pendingResult) {
                val appStart = (mod as AppStartListener).onAppStart(owner)
                Log.d("halo_lifecycle_lib", arrayOf<Any>("Running app start $mod with result $appStart").joinToString(" "))
                when (appStart) {
                    is DisplayingData -> {
                        // The displaying task finishes before the return, and no later listener is
                        // reached, whether it is PriorityAfterCall or not.
                        appStart.task.invoke()
                        return
                    }

                    is DisplayingDataWithPendingResult -> {
                        pendingResult = true
                        @Suppress("UNCHECKED_CAST")
                        (appStart.task as suspend () -> Any?).invoke()
                    }

                    ResultCode -> {}
                }
            }
        }
    }
}
