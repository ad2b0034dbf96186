/*
 * Opens the billing fragment inside a fullscreen activity, but only once the given lifecycle owner
 * is resumed.
 */
package app.billing.launch

import V.createFragmentExtras
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity
import com.quanoria.android.apps.billing.lib.android.ui.main.BillingFragment

suspend fun launchBillingScreen(
    lifecycleOwner: LifecycleOwner,
    sourceName: String,
    context: Context,
    withAnimation: Boolean,
) {
    // The block runs only while the owner is at least RESUMED, so the activity never starts from a
    // background caller.
    lifecycleOwner.withResumed {
        val fragmentClass = BillingFragment::class
        // A blank name throws IllegalArgumentException inside the block, so no intent is built or
        // started.
        require(sourceName.isNotBlank()) { "Source name should not be blank" }
        val extras = createFragmentExtras(fragmentClass, bundleOf("sourceName" to sourceName))
        val intent = Intent(context, FullscreenActivity::class.java)
        intent.putExtras(extras)
        if (!withAnimation) {
            // This assignment replaces any other flags. When animation is wanted, the intent keeps
            // its default flags.
            intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        }
        context.startActivity(intent)
    }
}
