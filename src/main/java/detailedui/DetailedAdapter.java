package detailedui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melralor.gps.area.calculator.R;

import java.util.List;

import adapter.BoundListAdapter;
import adapter.BoundViewHolder;
import app.binding.CardBaseBinding;
import model.TextInfo;

/**
 * Point rows of the saved detail screen (saved_detailed_item, one TextInfo per point); the row's
 * two buttons (edit, center) go to the click listener with the row's TextInfo.
 */
public final class DetailedAdapter extends BoundListAdapter {

    public final void submitList(List list) {
        setItems(list);
    }

    @Override
    public final BoundViewHolder onCreateViewHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
        // The row is not attached to parent here; the list attaches it.
        CardBaseBinding binding = (CardBaseBinding) k0.g_2.f(inflater, R.layout.saved_detailed_item, parent, false, null);
        return new BoundViewHolder(binding.getRoot()) {
            @Override
            public View[] getViews() {
                // These two views are the row's buttons.
                return new View[]{binding.menuButton, binding.backButton};
            }

            @Override
            public void bindItem(int position, Object data) {
                binding.data_ = (TextInfo) data;
                ((app.binding.CardTitleBinding) binding).dirtyFlags |= 1L;
                binding.requestRebind();
                // Binds now, not on the next frame, so a recycled row never shows the previous
                // item.
                binding.executePendingBindings();
            }
        };
    }
}
