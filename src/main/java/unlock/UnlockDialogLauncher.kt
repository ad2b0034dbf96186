package unlock

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks whether to watch a rewarded ad to unlock a feature. The answer is the fragment result
 * "RewardedAdDialog" (a boolean under the same key); AdsViewModel starts or drops the unlock.
 * The kind is the launcher's selector in the merged original and is not needed here.
 */
class UnlockDialogLauncher(private val kind: Int) {
    fun launch(activity: FragmentActivity) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.findFragmentByTag(TAG) != null || fragmentManager.isStateSaved) return
        AskDialog().show(fragmentManager, TAG)
    }

    /** The question itself; leaving it without an answer counts as no. */
    class AskDialog : DialogFragment() {
        private var answered = false

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setPositiveButton(android.R.string.ok) { _, _ -> answer(true) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> answer(false) }
                .create()

        override fun onDismiss(dialog: android.content.DialogInterface) {
            super.onDismiss(dialog)
            answer(false)
        }

        private fun answer(watch: Boolean) {
            if (answered || !isAdded) return
            answered = true
            parentFragmentManager.setFragmentResult(TAG, bundleOf(TAG to watch))
        }
    }

    companion object {
        const val TAG = "RewardedAdDialog"
    }
}
