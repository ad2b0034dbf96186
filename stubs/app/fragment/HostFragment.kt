// Stand-in: an R8-merged SDK internal that app/render/ByteFormatter.kt (a merged facade) names; only the
// members that file calls, so the facade compiles whole. Nothing in the jobs reaches these parts.
package app.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** A fragment with its own result registry (the inlined FragmentManager result code of the facade). */
abstract class HostFragment : Fragment() {
    @JvmField val resultManager = ResultManager()

    fun parentManager(): ResultManager = resultManager

    class ResultManager {
        @JvmField val resultListeners = HashMap<String, ResultListener>()
        @JvmField val results = HashMap<String, Bundle>()

        fun setFragmentResultListener(requestKey: String, owner: LifecycleOwner, listener: (String, Bundle) -> Unit) {
            // Only stored: FragmentManager skips a destroyed owner and delivers a pending result
            // on start.
            resultListeners[requestKey] = ResultListener(LifecycleState(owner.lifecycle), listener)
        }
    }

    class ResultListener(@JvmField val lifecycle: LifecycleState, private val callback: (String, Bundle) -> Unit) {
        fun onFragmentResult(requestKey: String, result: Bundle) = callback(requestKey, result)
    }

    class LifecycleState(private val lifecycle: Lifecycle) {
        val state: Lifecycle.State get() = lifecycle.currentState
    }
}
