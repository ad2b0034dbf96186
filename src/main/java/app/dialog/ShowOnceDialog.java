/*
 * Shows a custom-layout dialog whose text view displays the "text" argument. On resume it
 * dismisses itself unless its key is in the static shownDialogs set.
 */
package app.dialog;

import com.melralor.gps.area.calculator.R;

import android.os.BaseBundle;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashSet;

public final class ShowOnceDialog extends BaseDialog {
    /**
     * Shared by every instance and held only in memory, so in a new process it starts empty until
     * keys are added to it.
     */
    public static final LinkedHashSet shownDialogs = new LinkedHashSet();

    @Override
    public final void onResume() {
        super.onResume();
        if (!shownDialogs.contains(getDialogKey())) {
            dismiss();
        }
    }

    @Override
    public final DialogData getDialogData() {
        return new DialogData((String) null, (String) null, (String) null, (String) null, (String) null, (java.util.List) null, Integer.valueOf(R.layout.dialog_show_once), 382);
    }

    @Override
    public final View inflateCustomView(androidx.appcompat.app.AppCompatActivity activity) {
        TextView textView;
        View inflateCustomView = super.inflateCustomView(activity);
        // If nothing was inflated or the layout has no dialogText view, the view is returned
        // unchanged. Missing arguments give null text.
        if (inflateCustomView == null || (textView = (TextView) inflateCustomView.findViewById(R.id.dialogText)) == null) {
            return inflateCustomView;
        }
        BaseBundle bundle = this.getArguments();
        textView.setText(bundle != null ? bundle.getString("text") : null);
        return inflateCustomView;
    }
}
