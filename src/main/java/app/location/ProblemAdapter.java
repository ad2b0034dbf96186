/*
 * Builds list rows for the location-problem items, each row from an inflated FixItemBinding
 * wrapped in a BindingViewHolder.
 */
package app.location;

import android.view.LayoutInflater;
import android.view.ViewGroup;


import adapter.BoundListAdapter;
import adapter.BoundViewHolder;
import fixes.FixItemBinding;
import app.features.BindingViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class ProblemAdapter extends BoundListAdapter {
    @Override // adapter.BoundListAdapter
    public final BoundViewHolder onCreateViewHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to parent itself; viewType is
        // ignored, so all rows share one layout.
        FixItemBinding inflate = FixItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new BindingViewHolder(inflate);
    }
}
