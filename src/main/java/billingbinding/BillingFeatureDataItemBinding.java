/*
 * Binds one Feature to a feature-list item's icon, title and description. setFeature stores the
 * item, sets the dirty flag and requests a rebind. executeBindings then clears the flag and fills
 * the views. The flag is read and written only under this binding's lock.
 */
package billingbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melralor.gps.area.calculator.R;

import paywall.Feature;

/** billing_feature_data_item binding: one feature's icon, title and description. */
public final class BillingFeatureDataItemBinding extends ViewDataBinding {
    /** Set when the bound item changes, cleared when it is bound. */
    public long dirtyFlags;
    /** Read by adapters before inflating (class initialisation marker). */
    public static final int VERSION = 0;

    public final ImageView featureIcon;
    public final TextView featureTitle;
    public final TextView featureDescription;
    public Feature feature;

    public BillingFeatureDataItemBinding(View root) {
        super((Object) null, root, 0);
        this.featureIcon = root.findViewById(R.id.featureIcon);
        this.featureTitle = root.findViewById(R.id.featureTitle);
        this.featureDescription = root.findViewById(R.id.featureDescription);
        // Clears any plain tag on the root before setRootTag registers this binding there.
        root.setTag(null);
        setRootTag(root);
    }

    public void setFeature(Feature feature) {
        this.feature = feature;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the feature is read, so a setFeature arriving during the bind
        // marks the binding dirty again.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        Feature item = this.feature;
        // A null feature leaves the views showing their previous content.
        if (item == null) {
            return;
        }
        featureIcon.setImageResource(item.icon.iconId);
        featureTitle.setText(item.title);
        featureDescription.setText(item.description);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }
}
