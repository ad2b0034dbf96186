package ui

import android.os.Bundle
import app.dialog.BaseDialog
import app.dialog.DialogAction
import app.dialog.DialogData
import app.dialog.Positive
import com.melralor.gps.area.calculator.R

/**
 * Asks whether to watch a rewarded ad that unlocks a feature for the "duration" argument (text).
 * ImageTarget kind 25 shows it under the key "RewardedAdDialog"; its result holds "watch", true only
 * for the positive button (AdsViewModel listens).
 */
class RewardedAdDialog : BaseDialog() {
    /**
     * requireArguments throws when the dialog has no arguments.
     */
    override fun getDialogData(): DialogData = DialogData(
        true,
        null,
        getString(R.string.rewarded_ad_dialog_message, requireArguments().getString("duration")),
        getString(android.R.string.ok),
        getString(android.R.string.cancel),
        null,
        null,
        null,
        false,
    )

    /**
     * Negative, dismiss and any other action that is not Positive all store false for "watch".
     */
    override fun createResultBundle(action: DialogAction): Bundle =
        super.createResultBundle(action).apply { putBoolean("watch", action is Positive) }
}
