package app.tasks2;

import recycler.ViewHolderBase;

import android.view.View;

public final class SimpleViewHolder extends ViewHolderBase {
    /**
     * Always zero.
     */
    public static final int defaultFlags = 0;

    public SimpleViewHolder(View view){
        super(view);
    }
}
