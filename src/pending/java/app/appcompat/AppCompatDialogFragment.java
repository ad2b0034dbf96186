package app.appcompat;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import app.fragment.DialogFragmentHost;

/**
 * Version of {@link DialogFragmentHost} that creates an
 * {@link AppCompatDialog} with the fragment's theme.
 */
public class AppCompatDialogFragment extends DialogFragmentHost {

    @Override
    // DialogFragmentHost
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getContext(), theme);
        return dialog;
    }

    @Override // DialogFragmentHost
    public final void setupDialog(Dialog dialog, int i) {
        if (dialog instanceof AppCompatDialog) {
            AppCompatDialog appCompatDialog = (AppCompatDialog)dialog;

            // Styles 1 and 2 only remove the title, and 3 also adds window flags first.
            // Any other value does nothing and skips the superclass setup.
            if (i != 1 && i != 2) {
                if (i != 3) {
                    return;
                }
                dialog.getWindow().addFlags(24);
            }

            appCompatDialog.getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            super.setupDialog(dialog, i);
        }
    }

}
