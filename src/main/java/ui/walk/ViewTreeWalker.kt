package ui.walk

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

class ViewTreeWalker(private val view: View) {

    // Yields the view itself, then every view below it
    fun walk() = sequence {
        // The root is yielded first even when it is not a ViewGroup, so a plain view walks as a
        // single element.
        yield(view)
        if (view is ViewGroup) {
            yieldAll(view.descendants)
        }
    }
}
