/*
 * Declares the view fields of the paywall binding, each handed in by the subclass constructor,
 * plus the view model that the bound expressions read. It is abstract: the subclass supplies
 * executeBindings and reacts to the three observed fields, ids 0 to 2, under which it registers
 * the offers, selection and error flows. The view model field has no setter, so assigning it does
 * not by itself trigger a rebind.
 */
package billingbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import billingmodel.BillingViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding base of billing_layout (the paywall): the two plan cards, the purchase, restore and
 * resolve buttons and the texts the fragment fills; the plans are bound from viewModel.
 */
public abstract class BillingLayoutBinding extends ViewDataBinding {
    /** Read by the fragment before inflating (class initialisation marker). */
    public static final int INIT_MARKER = 0;

    public final ConstraintLayout annualPlanLayout;
    public final MaterialTextView annualPlanText;
    public final MaterialTextView annualPlanDetailText;
    public final MaterialTextView subtitleText;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout plansLayout;
    public final ConstraintLayout monthlyPlanLayout;
    public final MaterialTextView monthlyPlanText;
    public final MaterialTextView monthlyPlanDetailText;
    public final MaterialButton purchaseButton;
    public final MaterialButton resolveButton;
    public final MaterialButton restorePurchasesButton;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView legalLinksText;
    /**
     * The subclass reads this on every pass. While it is null, the plan texts are empty, both
     * cards are gone, the plans area is invisible, the purchase button is disabled and the
     * progress bar shows.
     */
    public BillingViewModel viewModel;

    protected BillingLayoutBinding(View root, ConstraintLayout annualPlanLayout, MaterialTextView annualPlanText,
            MaterialTextView annualPlanDetailText, MaterialTextView subtitleText, ConstraintLayout contentLayout,
            ConstraintLayout plansLayout, ConstraintLayout monthlyPlanLayout, MaterialTextView monthlyPlanText,
            MaterialTextView monthlyPlanDetailText, MaterialButton purchaseButton, MaterialButton resolveButton,
            MaterialButton restorePurchasesButton, ConstraintLayout rootLayout, MaterialTextView legalLinksText) {
        // Observed fields: 0 offers, 1 selection, 2 error.
        super((Object) null, root, 3);
        // Each view is stored as given with no lookup, so the caller decides which view fills each
        // field.
        this.annualPlanLayout = annualPlanLayout;
        this.annualPlanText = annualPlanText;
        this.annualPlanDetailText = annualPlanDetailText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.plansLayout = plansLayout;
        this.monthlyPlanLayout = monthlyPlanLayout;
        this.monthlyPlanText = monthlyPlanText;
        this.monthlyPlanDetailText = monthlyPlanDetailText;
        this.purchaseButton = purchaseButton;
        this.resolveButton = resolveButton;
        this.restorePurchasesButton = restorePurchasesButton;
        this.rootLayout = rootLayout;
        this.legalLinksText = legalLinksText;
    }
}
