/*
 * Stores final references to a form's four MaterialButtons, a divider, the ConstraintLayout around
 * them and a TextInputEditText, exactly as the constructor receives them. viewModel is writable
 * and unset at construction, so it stays null until a FilterViewModel is attached.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import filter.FilterViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FormButtonsBinding extends k0.g_2 {
    public static final int bindingIndex = 0;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final View divider;
    public final ConstraintLayout formLayout;
    public final TextInputEditText inputField;
    public final MaterialButton fourthButton;
    public FilterViewModel viewModel;

    public FormButtonsBinding(View rootView, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, View divider, ConstraintLayout formLayout, TextInputEditText inputField, MaterialButton fourthButton) {
        super(rootView, 1, null);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.divider = divider;
        this.formLayout = formLayout;
        this.inputField = inputField;
        this.fourthButton = fourthButton;
    }
}
