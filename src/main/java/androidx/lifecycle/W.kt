/*
 * Static wrappers over androidx lifecycle extension members, giving Java callers plain calls for
 * the owner and view-model scopes, repeat-on-lifecycle and the view-tree lifecycle owner.
 */
package androidx.lifecycle

import android.view.View
import kotlinx.coroutines.CoroutineScope

/** R8-merged androidx.lifecycle helpers (LifecycleOwnerKt, ViewModelKt, RepeatOnLifecycleKt, ViewTreeLifecycleOwner): the called members. */
object W {
    @JvmStatic
    fun f(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /**
     * Suspends until the owner is destroyed, relaunching block at each STARTED and cancelling it
     * below STARTED.
     */
    @JvmStatic
    suspend fun i(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)

    @JvmStatic
    fun k(view: View, owner: LifecycleOwner) = view.setViewTreeLifecycleOwner(owner)
}
