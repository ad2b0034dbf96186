package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

/** Hands the values back to the screen that opened this one, under [key]. */
fun Fragment.setNavigationResult(key: String, values: Map<String, Any?>) {
    // Each entry becomes a Bundle key. A value of a type bundleOf does not accept makes it throw
    // IllegalArgumentException.
    setFragmentResult(key, bundleOf(*values.toList().toTypedArray()))
}
