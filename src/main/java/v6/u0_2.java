package v6;

import android.os.Bundle;
import androidx.core.os.BundleKt;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import kotlin.Pair;
import kotlin.ResultKt;
import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** R8-merged facade: kotlin.ResultKt, androidx.core.os.BundleKt, Play services Tasks and a data-binding adapter (the called members). */
public final class u0_2 {
    private u0_2() {}

    public static Bundle g(Pair... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    public static Object p(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void Q(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Task u(Object value) {
        return Tasks.forResult(value);
    }

    /** The data binding android:text adapter (TextViewBindingAdapter.setText). */
    public static void O(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
