package app.features;

import adapter.BoundListAdapter;
import adapter.BoundViewHolder;
import databind.BindingBase;
import databind.BindingRegistry;
import entries.ConfigEntry;
import entries.ImageEntry;
import entries.ListEntry;
import errors.BranchException;
import solutions.ImageItemBinding;
import solutions.SolutionItemBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

public final class SolutionAdapter extends BoundListAdapter {
    @Override
    public final int getItemViewType(int position) {
        // Only ImageEntry and ConfigEntry are allowed; any other entry throws here rather than
        // picking a wrong layout.
        ListEntry item = (ListEntry) this.items.get(position);
        int viewType;
        if (item instanceof ImageEntry) {
            // These numbers are this adapter's own, and they are separate from
            // BindingViewHolder.type: image is 1 here but holder type 0.
            viewType = 1;
        } else {
            if (!(item instanceof ConfigEntry)) {
                throw new BranchException(0);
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
                // The version and mapper reads have no effect on the inflate call that follows.
                int solutionVersion = SolutionItemBinding.VERSION;
                DataBinderMapperImpl solutionMapper = BindingRegistry.mapper;
                // Inflating with attach set to false lets the RecyclerView attach the row itself.
                SolutionItemBinding solutionBinding = (SolutionItemBinding) BindingBase.inflate(inflater, 2131558444, parent, false, null);
                holder = new BindingViewHolder(solutionBinding);
                break;
            case 1:
                int imageVersion = ImageItemBinding.VERSION;
                DataBinderMapperImpl imageMapper = BindingRegistry.mapper;
                ImageItemBinding imageBinding = (ImageItemBinding) BindingBase.inflate(inflater, 2131558443, parent, false, null);
                holder = new BindingViewHolder(imageBinding);
                break;
            default:
                // This is reached only if a view type comes from somewhere other than
                // getItemViewType.
                throw new IllegalStateException(("unknown viewType " + viewType).toString());
        }

        return holder;
    }
}
