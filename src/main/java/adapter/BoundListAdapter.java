package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * RecyclerView adapter over a list of items whose holders bind themselves (BoundViewHolder.bindItem).
 */
public abstract class BoundListAdapter extends RecyclerView.Adapter<BoundViewHolder> {
    /**
     * Starts as the immutable empty list, so the adapter shows no rows until setItems.
     */
    public List items = Collections.emptyList();
    /** Told (clicked view, item) when one of a row's click views (BoundViewHolder.getViews) is clicked. */
    public Function2 clickListener;

    public abstract BoundViewHolder onCreateViewHolder(int viewType, LayoutInflater inflater, ViewGroup parent);

    @Override
    public final BoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(viewType, LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(BoundViewHolder holder, int position) {
        Object item = this.items.get(position);
        holder.bindItem(position, item);
        for (View view : holder.getViews()) {
            // Listeners are set again on every bind, so a recycled view reports the item now
            // bound, not an earlier one.
            view.setOnClickListener(clicked -> {
                // Read at click time, so a listener set after binding still receives clicks.
                if (this.clickListener != null) {
                    this.clickListener.invoke(clicked, item);
                }
            });
        }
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
