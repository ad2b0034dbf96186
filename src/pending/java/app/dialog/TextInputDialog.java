package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import maps.internal.listeners.LocationUtils;
import v6.u0_2;

/**
 * Dialog that collects one line of text; its arguments must hold "title", "inputType", "hint" and
 * "additionalArgs", or building the dialog throws.
 */
public final class TextInputDialog extends BaseDialog {
    @Override
    public final DialogSpec getDialogData() {
        Object titleValue = Y().get("title");
        String title = (String) (titleValue instanceof String ? titleValue : null);
        if (title != null) {
            Object positiveValue = Y().get("positiveButtonText");
            String positiveButtonText = (String) (positiveValue instanceof String ? positiveValue : null);
            // A missing or non-string "positiveButtonText" falls back to the localized OK label;
            // the cancel label is never configurable.
            if (positiveButtonText == null) {
                positiveButtonText = LocationUtils.getString(R.string.ok, this);
            }
            return new DialogSpec(title, (String) null, positiveButtonText, LocationUtils.getString(R.string.cancel, this), (String) null, (String) null, Integer.valueOf(R.layout.dialog_text_input), 357);
        }
        throw new IllegalArgumentException("Bundle.getValue(title) returned null".toString());
    }

    @Override
    public final View inflateCustomView(o.j_2 activity) {
        TextInputEditText textInputEditText;
        View inflateCustomView = super.inflateCustomView(activity);
        if (inflateCustomView != null) {
            textInputEditText = (TextInputEditText) inflateCustomView.findViewById(R.id.edit_text);
            Object textValue = Y().get("text");
            // A missing "text" argument leaves the field empty rather than failing.
            textInputEditText.setText((String) (textValue instanceof String ? textValue : null), TextView.BufferType.NORMAL);
            Object value = Y().get("inputType");
            // Only an Integer is accepted here; a Long or String stored under "inputType" is
            // treated as absent and throws below.
            Number number = (Integer) (value instanceof Integer ? value : null);
            if (number != null) {
                textInputEditText.setInputType(number.intValue());
                TextInputLayout inputLayout = (TextInputLayout) inflateCustomView.findViewById(R.id.input_layout);
                Object hintValue = Y().get("hint");
                String hint = (String) (hintValue instanceof String ? hintValue : null);
                if (hint == null) {
                    throw new IllegalArgumentException("Bundle.getValue(hint) returned null".toString());
                }
                inputLayout.setHint(hint);
                return inflateCustomView;
            }
            throw new IllegalArgumentException("Bundle.getValue(inputType) returned null".toString());
        }
        // With no custom view there is nothing to fill, so null is returned without reading any
        // argument.
        textInputEditText = null;
        return textInputEditText;
    }

    @Override
    public final Bundle createResultBundle(DialogAction dialogAction) {
        EditText editText;
        Editable editable;
        String enteredText;
        // The dialog may already be gone when the result is built, so every lookup on the way to
        // the text can end in null.
        Dialog dialog = this.E0;
        // Trimmed input, or null when the field is missing or blank
        if (dialog == null || (editText = (EditText) dialog.findViewById(R.id.edit_text)) == null
                || (editable = editText.getEditableText()) == null
                || (enteredText = v8.e_2.z0(editable.toString()).toString()) == null || v8.e_2.m0(enteredText)) {
            enteredText = null;
        }
        Z7.i_2 textPair = new Z7.i_2("text", enteredText);
        Object obj2 = Y().get("additionalArgs");
        // This only rejects a null value, since any present object passes the instanceof test.
        if (obj2 instanceof Object) {
            // The result always carries both keys; "text" may be null when the user entered only
            // whitespace.
            return u0_2.g(textPair, new Z7.i_2("additionalArgs", obj2));
        }
        throw new IllegalArgumentException("Bundle.getValue(additionalArgs) returned null".toString());
    }
}
