package ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.melralor.gps.area.calculator.R

/**
 * Asks whether to watch a rewarded ad that unlocks a feature for the "duration" argument (text).
 * Answers with the fragment result "RewardedAdDialog" holding "watch" (AdsViewModel listens).
 */
class RewardedAdDialog : DialogFragment() {
    private var answered = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.rewarded_ad_dialog_message, requireArguments().getString("duration")))
            .setPositiveButton(android.R.string.ok) { _, _ -> answer(true) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> answer(false) }
            .create()

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // Closing without a choice declines the ad.
        answer(false)
    }

    private fun answer(watch: Boolean) {
        if (answered || !isAdded) return
        answered = true
        parentFragmentManager.setFragmentResult(TAG, bundleOf("watch" to watch))
    }

    companion object {
        const val TAG = "RewardedAdDialog"

        /** Shows the dialog over the activity, unless one is shown already. */
        @JvmStatic
        fun show(activity: FragmentActivity, duration: String) {
            val manager = activity.supportFragmentManager
            if (manager.findFragmentByTag(TAG) != null) return
            RewardedAdDialog().apply { arguments = bundleOf("duration" to duration) }.show(manager, TAG)
        }
    }
}
