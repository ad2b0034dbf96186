/*
 * Dialog click listener that writes the tapped row's index into the owning SortDialogFragment's
 * arguments under currentSelection.
 */
package app.location3;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

public final class SelectionClickListener implements DialogInterface.OnClickListener {
    public final SortDialogFragment dialog;

    public SelectionClickListener(SortDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Fragment fragment = this.dialog;
        // Throws if the dialog reference is null, before its arguments are touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        Bundle arguments = fragment.requireArguments();
        // which is the tapped row's index; putAll overwrites any earlier value, so tapping the
        // third row stores 2.
        Integer selection = which;
        // Stores the chosen index back into the fragment arguments.
        arguments.putAll(BundleKt.bundleOf(new kotlin.Pair("currentSelection", selection)));
    }
}
