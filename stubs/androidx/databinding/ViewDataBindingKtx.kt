// Stand-in for androidx.databinding.ViewDataBindingKtx (data binding runtime, not served): a binding's StateFlow
// field is collected while its lifecycle owner is started, and each value reaches the binding's onFieldChange.
package androidx.databinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object ViewDataBindingKtx {
    private class StateFlowListener(val flow: Flow<Any?>) {
        var job: Job? = null
    }

    /** Observes [observable] for the binding's field [localFieldId]; returns true when the registration changed. */
    @JvmStatic
    fun updateStateFlowRegistration(viewDataBinding: ViewDataBinding, localFieldId: Int, observable: Flow<*>?): Boolean {
        val current = viewDataBinding.mLocalFieldObservers[localFieldId] as StateFlowListener?
        if (current?.flow === observable) return false
        unregister(viewDataBinding, localFieldId)
        if (observable == null) return true
        @Suppress("UNCHECKED_CAST")
        val listener = StateFlowListener(observable as Flow<Any?>)
        viewDataBinding.mLocalFieldObservers[localFieldId] = listener
        start(viewDataBinding, localFieldId, listener)
        return true
    }

    @JvmStatic
    fun unregister(binding: ViewDataBinding, localFieldId: Int) {
        (binding.mLocalFieldObservers[localFieldId] as StateFlowListener?)?.job?.cancel()
        binding.mLocalFieldObservers[localFieldId] = null
    }

    /** Restarts every collection under the binding's new lifecycle owner. */
    @JvmStatic
    fun ownerChanged(binding: ViewDataBinding) {
        binding.mLocalFieldObservers.forEachIndexed { id, listener ->
            if (listener is StateFlowListener) {
                listener.job?.cancel()
                start(binding, id, listener)
            }
        }
    }

    private fun start(binding: ViewDataBinding, localFieldId: Int, listener: StateFlowListener) {
        val owner = binding.mLifecycleOwner ?: return
        listener.job = owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                listener.flow.collect { binding.handleFieldChange(localFieldId, listener.flow, 0) }
            }
        }
    }
}
