/*
 * Binds one header row of the billing feature list. setHeader stores a title and a description,
 * sets the dirty flag and requests a rebind. executeBindings then clears the flag and copies both
 * strings into the two text views, hiding the description view when it is null. The flag is read
 * and written under the binding's own lock, so hasPendingBindings reports whether a setHeader call
 * is still waiting for its pass.
 */
package billingbinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melralor.gps.area.calculator.R;

/** billing_feature_header_item binding: a title and an optional description (hidden when absent). */
public final class BillingFeatureHeaderItemBinding extends ViewDataBinding {
    /** Set when the bound item changes, cleared when it is bound. */
    public long dirtyFlags;
    /** Read by adapters before inflating (class initialisation marker). */
    public static final int VERSION = 0;

    public final TextView headerTitle;
    public final TextView headerDescription;
    public String title;
    public String description;

    public BillingFeatureHeaderItemBinding(View root) {
        // No observed fields are registered, so onFieldChange never receives a change to act on.
        super((Object) null, root, 0);
        this.headerTitle = root.findViewById(R.id.headerTitle);
        this.headerDescription = root.findViewById(R.id.headerDescription);
        root.setTag(null);
        setRootTag(root);
    }

    public void setHeader(String title, String description) {
        this.title = title;
        this.description = description;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the views are written, so a setHeader arriving during
            // this pass sets it again and gets its own rebind.
            dirtyFlags = 0L;
        }
        headerTitle.setText(title);
        headerDescription.setText(description);
        // Only null hides the description; an empty string still leaves the view visible.
        headerDescription.setVisibility(description == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
