package dialogs

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.dialog.MessageDialog

/** Shows a one-button message dialog under [key] (an earlier one under the key is replaced). */
fun FragmentActivity.showMessageDialog(key: String, title: String, message: String) {
    (supportFragmentManager.findFragmentByTag(key) as? MessageDialog)?.dismiss()
    val dialog = MessageDialog()
    // Title and message travel as fragment arguments, so the dialog can rebuild them after the
    // activity is recreated.
    dialog.arguments = Bundle().apply {
        putString("title", title)
        putString("message", message)
    }
    dialog.showDialog(supportFragmentManager, this, key)
}
