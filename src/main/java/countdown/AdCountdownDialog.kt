package countdown

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.melralor.gps.area.calculator.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Counts down before the rewarded interstitial that reduces ads for the "duration" argument (text);
 * at zero it closes and sets the fragment result "AdCountdownDialog" (AdsViewModel then shows the ad).
 */
class AdCountdownDialog : DialogFragment() {
    /**
     * Not saved in state, so a recreated dialog starts again from 3.
     */
    private var secondsLeft = SECONDS

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The ad follows the countdown: it can't be cancelled.
        isCancelable = false
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage(message())
            .create()
        // Tied to the fragment's lifecycle: the loop is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            while (secondsLeft > 0) {
                // Three one-second ticks: the message shows 3, then 2, 1 and 0.
                delay(1000)
                secondsLeft--
                dialog.setMessage(message())
            }
            // The fragment may have been removed during the wait.
            if (isAdded) {
                parentFragmentManager.setFragmentResult(TAG, Bundle())
                // Allows state loss so that dismissing after the state is saved does not throw.
                dismissAllowingStateLoss()
            }
        }
        return dialog
    }

    private fun message() = getString(R.string.ad_countdown_message, secondsLeft, requireArguments().getString("duration"))

    /** Shows this dialog under the tag unless it is already added. */
    fun showDialog(fragmentManager: FragmentManager, owner: LifecycleOwner, tag: String) {
        // Skips when already shown or when the owner is below STARTED, where show could fail after
        // the state is saved.
        if (isAdded || fragmentManager.findFragmentByTag(tag) != null || !owner.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) return
        show(fragmentManager, tag)
    }

    companion object {
        const val TAG = "AdCountdownDialog"
        private const val SECONDS = 3
    }
}
