/*
 * Wraps dismissRewardDialogsLambda as a suspend function object taking one CoroutineScope; the
 * scope is ignored, and the captured owner and activity are passed on.
 */
package ads2

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

/** dismissRewardDialogsLambda as a coroutine block for Java launchers (AdsViewModel.onActivityReady). */
class DismissRewardDialogs(
    private val owner: LifecycleOwner,
    private val activity: AppCompatActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = dismissRewardDialogsLambda(owner, activity)
}
