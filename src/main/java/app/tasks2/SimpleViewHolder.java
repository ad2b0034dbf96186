/*
 * Holder for a list item view; it adds nothing to the base holder.
 */
package app.tasks2;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultFlags = 0;

    public SimpleViewHolder(View view){
        super(view);
    }
}
