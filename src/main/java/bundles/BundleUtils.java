package bundles;

import android.os.Bundle;
import androidx.core.os.BundleKt;
import kotlin.Pair;

/** androidx.core.os.BundleKt: the called member, handed on to the real class. */
public final class BundleUtils {
    private BundleUtils() {}

    public static Bundle bundleOf(Pair... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
