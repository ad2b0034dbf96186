/*
 * List adapter for the saved-measurements screen; each of its view holders wraps a freshly
 * inflated saved_list_item binding.
 */
package saved.tasks;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.melralor.gps.area.calculator.R;

import adapter.BoundListAdapter;
import adapter.BoundViewHolder;
import app.binding.ItemBaseBinding;
import app.features.BindingViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class SavedAdapterFactory extends BoundListAdapter {
    @Override
    public final BoundViewHolder onCreateViewHolder(int layoutType, LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Static reads that make sure both classes are initialized before inflating
        int defaultId = ItemBaseBinding.ID_NONE;
        DataBinderMapperImpl mapper = k0.c_2.a;
        ItemBaseBinding inflate = (ItemBaseBinding) k0.g_2.f(inflater, R.layout.saved_list_item, parent, false, null);
        // A null binding fails here, before any holder is built.
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new BindingViewHolder(inflate);
    }
}
