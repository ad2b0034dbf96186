package androidx.lifecycle;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

import time.Durations;

/**
 * R8-merged helpers: the ads library's reward success dialogs (shown under their key as tag, and
 * reporting their dismissal as a fragment result under the same key) and a main-thread check.
 */
public final class V_2 {
    private V_2() {}

    /** Dismisses the success dialog shown under the key, if any. */
    public static void a(FragmentActivity activity, String key) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(key);
        // Only a DialogFragment under that tag is dismissed. Dismissing while state loss is
        // allowed keeps this from throwing after the activity has saved its state.
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    /** Runs the callback each time the success dialog under the key is closed. */
    public static void b(FragmentActivity activity, String key, Function0 callback) {
        // The listener is bound to the activity's lifecycle and replaces any earlier one for the
        // same key. Results are delivered only while the activity is at least started.
        activity.getSupportFragmentManager().setFragmentResultListener(key, activity, (requestKey, result) -> callback.invoke());
    }

    /** Shows the success dialog under the key, telling how long the reward lasts (a Duration). */
    public static void c(FragmentActivity activity, String key, long duration) {
        SuccessDialog dialog = new SuccessDialog();
        Bundle arguments = new Bundle();
        // The key goes into the arguments so that a recreated dialog can still report its result
        // under it.
        arguments.putString("key", key);
        arguments.putLong("duration", duration);
        dialog.setArguments(arguments);
        dialog.show(activity.getSupportFragmentManager(), key);
    }

    /** True on the main thread. */
    public static boolean d() {
        // This compares loopers, so a background thread with its own looper still reads false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** The reward success dialog: the reward's duration and an OK button. */
    public static final class SuccessDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The message is built from the arguments rather than from fields, so it survives the
            // fragment manager recreating the dialog.
            return new AlertDialog.Builder(requireContext())
                    .setMessage(Durations.format(requireArguments().getLong("duration")))
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
        }

        @Override
        public void onDismiss(android.content.DialogInterface dialog) {
            super.onDismiss(dialog);
            // Once the fragment is no longer added, getParentFragmentManager would throw, so no
            // result is sent.
            if (isAdded()) {
                getParentFragmentManager().setFragmentResult(requireArguments().getString("key"), new Bundle());
            }
        }
    }
}
