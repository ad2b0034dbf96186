/*
 * Implements the paywall binding. On each pass executeBindings reads the view model's offers,
 * selection and error flows and registers them under observed ids 0 to 2. It then writes both plan
 * cards, the purchase button, the plans area, the resolve card and the progress bar from the
 * flows' current values. A change in a registered flow reaches onFieldChange, which sets that id's
 * dirty bit so the next pass rebinds. Prices use the default locale's currency format with the
 * plan's own currency, and each plan's offer text follows its purchase status.
 */
package billingbinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import billingmodel.BillingViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.melralor.gps.area.calculator.R;

import java.text.NumberFormat;

import kotlinx.coroutines.flow.StateFlow;
import paywall.PurchaseState;
import paywall.PurchaseStatePair;
import paywall.PurchaseStatus;

/**
 * billing_layout binding: each plan card shows its price and offer, the selected card is marked,
 * the plans show once loaded, the progress bar until they or an error are there, and the resolve
 * card once loading failed. Dirty bits: 1 offers, 2 selection, 4 error, 8 view model, 0x40 first
 * pass.
 */
public final class BillingLayoutBindingImpl extends BillingLayoutBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * One bit per pending change, always read and cleared together under the binding's lock.
     */
    public long dirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.plansGuideline, 10);
        ids.put(R.id.featuresContainer, 11);
        ids.put(R.id.subtitleText, 12);
        ids.put(R.id.featuresTitleText, 13);
        ids.put(R.id.space, 14);
        ids.put(R.id.planNoteText, 15);
        ids.put(R.id.restorePurchasesButton, 16);
        ids.put(R.id.legalLinksText, 17);
        ids.put(R.id.resolveCard, 18);
        ids.put(R.id.resolveGuideline, 19);
        ids.put(R.id.resolveMessageText, 20);
        ids.put(R.id.resolveButton, 21);
        ids.put(R.id.progressBar, 22);
    }

    public BillingLayoutBindingImpl(View root, ConstraintLayout annualPlanLayout, MaterialTextView annualPlanText,
            MaterialTextView annualPlanDetailText, MaterialTextView subtitleText, ConstraintLayout contentLayout,
            ConstraintLayout plansLayout, ConstraintLayout monthlyPlanLayout, MaterialTextView monthlyPlanText,
            MaterialTextView monthlyPlanDetailText, MaterialButton purchaseButton, MaterialButton resolveButton,
            MaterialButton restorePurchasesButton, ConstraintLayout rootLayout, MaterialTextView legalLinksText) {
        super(root, annualPlanLayout, annualPlanText, annualPlanDetailText, subtitleText, contentLayout, plansLayout,
                monthlyPlanLayout, monthlyPlanText, monthlyPlanDetailText, purchaseButton, resolveButton,
                restorePurchasesButton, rootLayout, legalLinksText);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            // Taking and clearing the bits in one locked step means a flow change arriving
            // mid-pass sets a fresh bit for the next pass.
            dirtyFlags = 0L;
        }
        BillingViewModel model = this.viewModel;
        StateFlow offersFlow = model != null ? model.getOffersState() : null;
        StateFlow selectionFlow = model != null ? model.getSelectionState() : null;
        StateFlow errorFlow = model != null ? model.getErrorState() : null;
        // Registration runs on every pass, even one that then returns early, so ids 0 to 2 track
        // the flows of whatever view model is current; with no model, null is passed for each.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, offersFlow);
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, selectionFlow);
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, errorFlow);
        if (dirty == 0L) {
            return;
        }
        // Each value is read fresh from its flow, so the pass shows the latest state whichever bit
        // caused it.
        PurchaseStatePair offers = offersFlow != null ? (PurchaseStatePair) offersFlow.getValue() : null;
        PurchaseState selection = selectionFlow != null ? (PurchaseState) selectionFlow.getValue() : null;
        Throwable error = errorFlow != null ? (Throwable) errorFlow.getValue() : null;
        Context context = getRoot().getContext();
        PurchaseState annual = offers != null ? offers.annual : null;
        PurchaseState monthly = offers != null ? offers.monthly : null;
        TextViewBindingAdapter.setText(annualPlanText, price(context, annual, R.string.per_year));
        TextViewBindingAdapter.setText(annualPlanDetailText, offer(context, annual));
        TextViewBindingAdapter.setText(monthlyPlanText, price(context, monthly, R.string.per_month));
        TextViewBindingAdapter.setText(monthlyPlanDetailText, offer(context, monthly));
        annualPlanLayout.setVisibility(annual != null ? View.VISIBLE : View.GONE);
        monthlyPlanLayout.setVisibility(monthly != null ? View.VISIBLE : View.GONE);
        // Selection is matched by reference. A card is marked only when the selected state is the
        // same object held in the offers pair, so an equal copy would leave both cards unmarked.
        annualPlanLayout.setSelected(selection != null && selection == annual);
        monthlyPlanLayout.setSelected(selection != null && selection == monthly);
        // Nothing to buy until a plan is loaded and selected.
        purchaseButton.setEnabled(selection != null);
        // INVISIBLE rather than GONE keeps the space of the plans area while the offers load.
        plansLayout.setVisibility(offers != null ? View.VISIBLE : View.INVISIBLE);
        // These two views have no binding fields, so they are looked up from the root on each
        // pass; if the layout lacks one, its step is skipped.
        View resolveCard = getRoot().findViewById(R.id.resolveCard);
        if (resolveCard != null) {
            resolveCard.setVisibility(error != null ? View.VISIBLE : View.GONE);
        }
        View progressBar = getRoot().findViewById(R.id.progressBar);
        if (progressBar != null) {
            // Progress shows only while both offers and error are null. For example, null offers
            // with an error show the resolve card and hide the progress bar.
            progressBar.setVisibility(offers == null && error == null ? View.VISIBLE : View.GONE);
        }
    }

    /** "€ 9.99 / year", or nothing without a plan. */
    private static String price(Context context, PurchaseState plan, int periodRes) {
        if (plan == null) {
            return null;
        }
        // The formatter follows the default locale; a plan with no currency keeps that locale's
        // currency.
        NumberFormat format = NumberFormat.getCurrencyInstance();
        if (plan.currency != null) {
            format.setCurrency(plan.currency);
        }
        return format.format(plan.price) + " / " + context.getString(periodRes);
    }

    /** The plan's offer: owned, free trial days, introductory or full price. */
    private static String offer(Context context, PurchaseState plan) {
        if (plan == null) {
            return null;
        }
        // Because the checks run in this order, a purchased plan reads as owned whatever else it
        // carries, and any status other than the three named gets the full-price text.
        if (plan.state == PurchaseStatus.Purchased) {
            return context.getString(R.string.billing_offer_current);
        }
        if (plan.state == PurchaseStatus.FreeTrial) {
            // The trial day count fills the format argument of the free-trial string.
            return context.getString(R.string.billing_offer_free_trial_days, plan.numberOfFreeTrialDays);
        }
        if (plan.state == PurchaseStatus.IntroPrice) {
            return context.getString(R.string.billing_offer_intro_price);
        }
        return context.getString(R.string.billing_offer_full_price);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only ids 0 to 2 are registered, so any other id is refused. For example, id 2, the error
        // flow, sets bit 4.
        if (localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
