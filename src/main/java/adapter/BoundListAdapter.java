package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter over a list of items whose holders bind themselves (BoundViewHolder.bindItem).
 */
public abstract class BoundListAdapter extends RecyclerView.Adapter<BoundViewHolder> {
    public List items = Collections.emptyList();

    public abstract BoundViewHolder onCreateViewHolder(int viewType, LayoutInflater inflater, ViewGroup parent);

    @Override
    public final BoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(viewType, LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(BoundViewHolder holder, int position) {
        holder.bindItem(position, this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /** Shows items in place of the current ones. */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
