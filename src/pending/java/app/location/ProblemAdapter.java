package app.location;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import app.adapters.BaseAdapter;
import app.adapters.BaseViewHolder;
import app.bindings.FixItemBinding;
import app.features.BindingViewHolder;
import app.lifecycle2.BindingInflater;
import app.lifecycle2.BindingMappers;
import app.runtime.Intrinsics;

public final class ProblemAdapter extends BaseAdapter {
    @Override // app.adapters.BaseAdapter
    public final BaseViewHolder onCreateViewHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
        // A null parent fails here, before any inflation.
        Intrinsics.checkNotNullParameter(parent, "parent");
        int i = FixItemBinding.initToken;
        DataBinderMapperImpl dataBinderMapperImpl = BindingMappers.mapper;
        // Inflated without attaching to the parent, because the RecyclerView attaches holder views
        // itself.
        FixItemBinding inflate = (FixItemBinding) BindingInflater.inflate(inflater, 2131558476, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new BindingViewHolder(inflate);
    }
}
