/*
 * Binds the billing feature screen's layout, holding only its list view, found by id, and a view
 * model field. Nothing is bound by expressions: executeBindings does nothing, no field is observed
 * and hasPendingBindings always reports false, so the list is filled from outside.
 */
package billingbinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.features.FeatureViewModel;
import com.melralor.gps.area.calculator.R;

/** billing_feature_layout binding: the feature list and its view model (FeatureListFragment fills the list). */
public final class BillingFeatureLayoutBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public FeatureViewModel viewModel;

    public BillingFeatureLayoutBinding(View root) {
        super((Object) null, root, 0);
        this.recyclerView = root.findViewById(R.id.featureList);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With no dirty state kept, a rebind request never leaves work pending.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
