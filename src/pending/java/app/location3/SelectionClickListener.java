package app.location3;

import android.content.DialogInterface;
import android.os.Bundle;

import v6.u0_2;

import w0.z_2;

public final class SelectionClickListener implements DialogInterface.OnClickListener {
    public final SortDialogFragment dialog;

    public SelectionClickListener(SortDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        z_2 fragment = this.dialog;
        n8.g_2.f(fragment, "this$0");
        Bundle arguments = fragment.Y();
        // The which index matches the label order built from SortType.ENTRIES.
        Integer selection = which;
        // Stores the chosen index back into the fragment arguments.
        arguments.putAll(u0_2.g(new Z7.i_2("currentSelection", selection)));
    }
}
