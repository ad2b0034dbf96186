/*
 * Adapts a list of Row entries into header and feature data rows, mapping each entry to a view
 * type and inflating the matching data binding into a BindingViewHolder. Only ItemRow and
 * HeaderRow entries are supported; any other Row throws in getItemViewType.
 */
package app.features;

import adapter.BoundListAdapter;
import adapter.BoundViewHolder;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.ui.rows.HeaderRow;
import app.ui.rows.ItemRow;
import app.ui.rows.Row;
import billingbinding.BillingFeatureDataItemBinding;
import billingbinding.BillingFeatureHeaderItemBinding;
import kotlin.NoWhenBranchMatchedException;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

public final class SolutionAdapter extends BoundListAdapter {
    @Override
    public final int getItemViewType(int position) {
        Row item = (Row) this.items.get(position);
        int viewType;
        // ItemRow maps to view type 1 and HeaderRow to 0; these adapter numbers are the reverse of
        // BindingViewHolder's own type values (header 1, data 0).
        if (item instanceof ItemRow) {
            viewType = 1;
        } else {
            if (!(item instanceof HeaderRow)) {
                throw new NoWhenBranchMatchedException();
            }
            viewType = 0;
        }
        return viewType;
    }

    @Override
    public final BoundViewHolder onCreateViewHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
        BoundViewHolder holder;
        switch (viewType) {
            case 0:
                int solutionVersion = BillingFeatureHeaderItemBinding.VERSION;
                DataBinderMapperImpl solutionMapper = DataBindingUtil.sMapper;
                // attachToParent is false, leaving attachment of the inflated root to the caller
                // of onCreateViewHolder.
                BillingFeatureHeaderItemBinding solutionBinding = (BillingFeatureHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, 2131558444, parent, false, null);
                holder = new BindingViewHolder(solutionBinding);
                break;
            case 1:
                int imageVersion = BillingFeatureDataItemBinding.VERSION;
                DataBinderMapperImpl imageMapper = DataBindingUtil.sMapper;
                BillingFeatureDataItemBinding imageBinding = (BillingFeatureDataItemBinding) ViewDataBinding.inflateInternal(inflater, 2131558443, parent, false, null);
                holder = new BindingViewHolder(imageBinding);
                break;
            default:
                // View types other than 0 and 1 fail fast with the offending value in the message.
                throw new IllegalStateException(("unknown viewType " + viewType).toString());
        }

        return holder;
    }
}
