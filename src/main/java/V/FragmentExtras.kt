package V

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity
import kotlin.reflect.KClass

/** The intent extras that make FullscreenActivity show [fragmentClass] with [args] as its arguments. */
fun createFragmentExtras(fragmentClass: KClass<out Fragment>, args: Bundle): Bundle = bundleOf(
    FullscreenActivity.EXTRA_FRAGMENT_CLASS to fragmentClass.java.name,
    FullscreenActivity.EXTRA_FRAGMENT_ARGS to args,
)
