/*
 * View binding for one fix row. inflate creates the row layout, and the constructor looks up its
 * four child views by id once, so the holder reads fields instead of searching the tree.
 */
package fixes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melralor.gps.area.calculator.R;

/**
 * Binding of one location problem row (layout gps_connection_guide_item): its title, state icon,
 * loader and fix button. Nothing is data-bound; the view holder sets the views.
 */
public final class FixItemBinding extends ViewDataBinding {
    public final View root;
    public final TextView titleText;
    public final View fixButton;
    public final ImageView solvedIndicator;
    public final View solvedIndicatorLoader;

    public FixItemBinding(View root) {
        // No binding component and zero observed fields, which matches the three overrides below
        // that bind nothing.
        super((Object) null, root, 0);
        this.root = root;
        this.titleText = root.findViewById(R.id.titleText);
        this.fixButton = root.findViewById(R.id.fixButton);
        this.solvedIndicator = root.findViewById(R.id.solvedIndicator);
        this.solvedIndicatorLoader = root.findViewById(R.id.solvedIndicatorLoader);
    }

    public static FixItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the inflater returns the parent rather than the row, so the
        // id lookups run over the parent's whole tree.
        return new FixItemBinding(inflater.inflate(R.layout.gps_connection_guide_item, parent, attachToParent));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever bound, so executePendingBindings has nothing to flush.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
