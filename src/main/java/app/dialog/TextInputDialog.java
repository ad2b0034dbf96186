/*
 * Collects one line of text in a dialog. show stores the title, hint, initial text, input type,
 * positive button text and a caller bundle in the arguments. getDialogData builds the title and
 * buttons, inflateCustomView fills the field and its hint, and createResultBundle returns the
 * trimmed text together with the caller bundle. The arguments must be in place before the dialog
 * is built: title, inputType, hint and additionalArgs are required, and a missing one throws
 * IllegalArgumentException.
 */
package app.dialog;

import com.melralor.gps.area.calculator.R;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import maps.internal.listeners.LocationUtils;
import androidx.core.os.BundleKt;
import kotlin.text.StringsKt;

public final class TextInputDialog extends BaseDialog {
    @Override
    public final DialogData getDialogData() {
        Object titleValue = requireArguments().get("title");
        String title = (String) (titleValue instanceof String ? titleValue : null);
        if (title != null) {
            Object positiveValue = requireArguments().get("positiveButtonText");
            String positiveButtonText = (String) (positiveValue instanceof String ? positiveValue : null);
            // This value is optional. show stores it even when it is null, and a null value falls
            // back to the OK string.
            if (positiveButtonText == null) {
                positiveButtonText = LocationUtils.getString(R.string.ok, this);
            }
            return new DialogData(title, (String) null, positiveButtonText, LocationUtils.getString(R.string.cancel, this), (String) null, (java.util.List) null, Integer.valueOf(R.layout.dialog_text_input), 357);
        }
        throw new IllegalArgumentException("Bundle.getValue(title) returned null".toString());
    }

    @Override
    public final View inflateCustomView(androidx.appcompat.app.AppCompatActivity activity) {
        TextInputEditText textInputEditText;
        View inflateCustomView = super.inflateCustomView(activity);
        if (inflateCustomView != null) {
            textInputEditText = (TextInputEditText) inflateCustomView.findViewById(R.id.edit_text);
            Object textValue = requireArguments().get("text");
            // A missing or non-String text leaves the field empty.
            textInputEditText.setText((String) (textValue instanceof String ? textValue : null), TextView.BufferType.NORMAL);
            Object value = requireArguments().get("inputType");
            // show always stores inputType with putInt, so the boxed Integer is present. Arguments
            // built any other way must supply it too.
            Number number = (Integer) (value instanceof Integer ? value : null);
            if (number != null) {
                textInputEditText.setInputType(number.intValue());
                TextInputLayout inputLayout = (TextInputLayout) inflateCustomView.findViewById(R.id.input_layout);
                Object hintValue = requireArguments().get("hint");
                String hint = (String) (hintValue instanceof String ? hintValue : null);
                // A null hint passed to show is stored as null and ends here, so the failure comes
                // when the view is inflated rather than inside show.
                if (hint == null) {
                    throw new IllegalArgumentException("Bundle.getValue(hint) returned null".toString());
                }
                inputLayout.setHint(hint);
                return inflateCustomView;
            }
            throw new IllegalArgumentException("Bundle.getValue(inputType) returned null".toString());
        }
        // When the base class inflates nothing, null is returned and no field is filled.
        textInputEditText = null;
        return textInputEditText;
    }

    @Override
    public final Bundle createResultBundle(DialogAction dialogAction) {
        EditText editText;
        Editable editable;
        String enteredText;
        Dialog dialog = this.getDialog();
        // Trimmed input, or null when the field is missing or blank
        if (dialog == null || (editText = (EditText) dialog.findViewById(R.id.edit_text)) == null
                || (editable = editText.getEditableText()) == null
                || (enteredText = StringsKt.trim(editable.toString()).toString()) == null || StringsKt.isBlank(enteredText)) {
            enteredText = null;
        }
        // For example, an entry of "  Farm 2 " gives the text "Farm 2", while "   " gives null.
        kotlin.Pair textPair = new kotlin.Pair("text", enteredText);
        Object obj2 = requireArguments().get("additionalArgs");
        // Any non-null value passes. show always stores a Bundle here, an empty one when the
        // caller passed null, so only arguments built elsewhere can reach the throw.
        if (obj2 instanceof Object) {
            return BundleKt.bundleOf(textPair, new kotlin.Pair("additionalArgs", obj2));
        }
        throw new IllegalArgumentException("Bundle.getValue(additionalArgs) returned null".toString());
    }

    /**
     * Shows the dialog under tag with its own positive button text (the map's name dialog; the
     * first commit calls it NameDialogs.show, which the tree lacks). A dialog already under the tag is
     * shown again with its old arguments; with no lifecycle owner the dialog is shown at once.
     */
    public static void show(FragmentManager manager, LifecycleOwner owner, String tag, String title, String hint,
            String text, int inputType, String positiveButtonText, Bundle additionalArgs) {
        // A fragment already under this tag is cast to TextInputDialog, so a different dialog type
        // under the same tag throws ClassCastException. The values passed to this call are not
        // applied to it.
        Fragment existing = manager.findFragmentByTag(tag);
        BaseDialog dialog = existing != null ? (TextInputDialog) existing : new TextInputDialog();
        if (existing == null) {
            Bundle args = new Bundle();
            args.putParcelable("additionalArgs", additionalArgs != null ? additionalArgs : new Bundle());
            args.putString("text", text);
            args.putString("title", title);
            args.putString("hint", hint);
            args.putInt("inputType", inputType);
            args.putString("positiveButtonText", positiveButtonText);
            dialog.setArguments(args);
        }
        if (owner != null) {
            dialog.showDialog(manager, owner, tag);
        } else {
            // Because showDialog is skipped on this path, the tag is written under
            // baseDialogDialogKey by hand. The same tag also serves as the fragment tag.
            dialog.requireArguments().putString("baseDialogDialogKey", tag);
            dialog.show(manager, tag);
        }
    }

}
