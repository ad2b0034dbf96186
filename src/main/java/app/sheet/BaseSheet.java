package app.sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's bottom sheets: the subclass makes its view, names itself, and handles the
 * clicks of the views it gives this sheet as their click listener.
 */
public abstract class BaseSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    /** The tag the sheet is shown under. */
    public abstract String getSheetTag();

    public void onButtonClick(int id) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Final, so subclasses implement the two-argument form. The saved state bundle is not
        // passed on.
        return onCreateView(inflater, container);
    }

    @Override
    public final void onClick(View view) {
        // Only the clicked view's id reaches subclasses, and a view without an id gives
        // View.NO_ID.
        onButtonClick(view.getId());
    }
}
