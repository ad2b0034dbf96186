package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a BoundListAdapter: binds an item to its views.
 */
public abstract class BoundViewHolder extends RecyclerView.ViewHolder {
    protected BoundViewHolder(View itemView) {
        super(itemView);
    }

    /** The row's views that react to clicks. */
    public abstract View[] getViews();

    /**
     * Called on every bind, recycled holders included, so it must overwrite all of the row's
     * state.
     */
    public abstract void bindItem(int position, Object data);
}
