package util;

import android.os.Bundle;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.ResultKt;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** R8-merged kotlin.ResultKt and androidx.core.os.BundleKt helpers: the called members, handed on to the real classes. */
public final class CoroutineUtils {
    private CoroutineUtils() {}

    public static void throwOnFailure(Object result) {
        // Returns normally unless the result is a failure made by createFailure. In that case its
        // exception is thrown.
        ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static Bundle bundleOf(Pair... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    /**
     * Like emptyBundle, each call builds a new empty Bundle that the caller may fill freely.
     */
    public static Bundle defaultExtras() {
        return BundleKt.bundleOf();
    }

    /**
     * The returned task has already completed successfully with the value.
     */
    public static Task forResult(Object value) {
        return Tasks.forResult(value);
    }

    /** An empty Bundle (androidx bundleOf() with no pairs). */
    public static Bundle emptyBundle() {
        return BundleKt.bundleOf();
    }
}
