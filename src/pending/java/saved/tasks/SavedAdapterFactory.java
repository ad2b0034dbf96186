package saved.tasks;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.melralor.gps.area.calculator.R;

import adapters.BaseAdapter;
import adapters.BaseViewHolder;
import app.binding.ItemBaseBinding;
import databind.BindingBase;
import databind.BindingUtil;
import app.features.BindingViewHolder;
import intrinsics.Intrinsics;

/**
 * Adapter for the saved list; every layout type inflates the same item_base layout.
 */
public final class SavedAdapterFactory extends BaseAdapter {
    @Override
    public final BaseViewHolder createViewHolder(int layoutType, LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Static reads that make sure both classes are initialized before inflating
        int defaultId = ItemBaseBinding.defaultId;
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Not attached to the parent yet; the list view adds the item itself.
        ItemBaseBinding inflate = (ItemBaseBinding) BindingBase.inflateInternal(inflater, R.layout.item_base, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new BindingViewHolder(inflate);
    }
}
