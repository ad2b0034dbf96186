package app.lifecycle

import android.util.Log
import androidx.lifecycle.Lifecycle
import app.tasks2.ActivityRef
import app.util.pool.IndexedComparator
import java.lang.ref.WeakReference

internal class AppStartRunner(
    private val manager: LifecycleManager,
    private val owner: ActivityRef,
) {
    suspend operator fun invoke() {
        var pendingResult = false
        manager.appStartRef = WeakReference(owner)
        // The copy is taken under the lock, so later listener changes do not affect this pass.
        val snapshot = synchronized(manager.lock) {
            manager.listeners.toList()
        }
        // Both checks run before every listener, so cancellation or destruction partway through
        // stops the remaining starts.
        snapshot.sortedWith(IndexedComparator(5)).forEach { (mod, block) ->
            if (manager.cancelledByLifecycles.items.isNotEmpty()) {
                Log.d("halo_lifecycle_lib", arrayOf<Any>("Not calling app start cause its cancelled by lifecycles - ${manager.cancelledByLifecycles.items}").joinToString(" "))
                return
            }
            if (owner.lifecycle.currentState < Lifecycle.State.CREATED) {
                Log.d("halo_lifecycle_lib", arrayOf<Any>("Not calling app start cause activity is destroyed").joinToString(" "))
                return
            }
            // once a start waits for its result, only after-call starts still run
            if (block is PriorityAfterCall || !pendingResult) {
                val appStart = mod.onAppStart(owner)
                Log.d("halo_lifecycle_lib", arrayOf<Any>("Running app start $mod with result $appStart").joinToString(" "))
                when (appStart) {
                    is DisplayingData -> {
                        appStart.task.invoke()
                        // A displaying start ends the pass, and no later listener runs, including
                        // after-call ones.
                        return
                    }

                    is DisplayingDataWithPendingResult -> {
                        pendingResult = true
                        appStart.task.invoke()
                    }

                    // Nothing was shown, so the next listener gets its turn.
                    ResultCode -> {}
                }
            }
        }
    }
}
