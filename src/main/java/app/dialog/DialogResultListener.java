/*
 * Fragment result listener that hands results to a two-argument callback, in one of two shapes
 * chosen by kind.
 */
package app.dialog;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

import androidx.fragment.app.FragmentResultListener;

public final class DialogResultListener implements FragmentResultListener {

    public final int kind;
    public final Function2 callback;

    public DialogResultListener(Function2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onFragmentResult(String key, Bundle value) {
        // Kind 0 unpacks the DialogAction that BaseDialog puts under baseDialogAction and calls
        // callback(action, bundle), throwing IllegalArgumentException if it is missing. Any other
        // kind passes callback(key, bundle) through.
        switch (this.kind) {
            case 0:
                Function2 f = callback;
                Object parcelable = value.get("baseDialogAction");
                DialogAction dialogAction = !(parcelable instanceof DialogAction) ? null : (DialogAction) parcelable;
                if (dialogAction == null)
                    throw new IllegalArgumentException("Bundle.getValue(baseDialogAction) returned null");
                f.invoke(dialogAction, value);
                return;
            default:
                callback.invoke(key, value);
        }
    }
}
