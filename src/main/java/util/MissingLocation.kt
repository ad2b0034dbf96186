package util

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.location.LocationProblemsFragment

/**
 * Shows the location problems dialog (the first commit's `showLocationDialog`) as the other BaseDialog
 * screens are shown: with arguments, under its key, once (one already under the key is reused).
 */
fun Fragment.reportMissingLocation() {
    val tag = "LocationProblemsFragment"
    val dialog = parentFragmentManager.findFragmentByTag(tag) as? LocationProblemsFragment
        ?: LocationProblemsFragment().apply { arguments = Bundle() }
    // parentFragmentManager and viewLifecycleOwner both throw when the fragment is detached or has
    // no view. Call this only while the view exists.
    dialog.showDialog(parentFragmentManager, viewLifecycleOwner, tag)
}
