/*
 * Builds the data binding for a single row layout of this module. A static table maps that
 * layout's resource id to a local constant. getDataBinder checks the root view's layout tag, then
 * builds a FixItemBinding for it. collectDependencies names the shared base-adapters mapper as the
 * only dependency. Ids missing from the table return null, and calls with a view array never build
 * a binding.
 */
package com.quanoria.android.apps.gps.connection.guide.lib.android;

import strings.StringFormatter;

import fixes.FixItemBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_GPSCONNECTIONGUIDEITEM = 1;

    /**
     * SparseIntArray.get returns 0 for an absent key, which is why the local constants start at 1:
     * any value above 0 means the id belongs to this mapper.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(2131558476, LAYOUT_GPSCONNECTIONGUIDEITEM);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id that is not in the table yields 0 here, and the method returns null without
        // reading the view's tag.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_GPSCONNECTIONGUIDEITEM: {
                    // The tag must match this string exactly; any other tag reaches the
                    // IllegalArgumentException below, whose message carries the received tag.
                    if ("layout/gps_connection_guide_item_0".equals(tag)) {
                        // The row binding (fixes.FixItemBinding) finds its five views itself; it
                        // binds no variables, so it keeps no dirty flags.
                        FixItemBinding binding = new FixItemBinding(view);
                        // The layout tag has been checked and is then cleared, which frees the
                        // plain tag; the binding itself is stored under a separate keyed tag next.
                        binding.root.setTag(null);
                        // Attach the binding to its root view.
                        view.setTag(2131361994, binding);
                        // The caller gets the same instance that is now stored on the view, after
                        // a rebind has been requested for it.
                        binding.requestRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag,
                            "The tag for gps_connection_guide_item is invalid. Received: "));
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before the lookup. For a known layout, the first view must
        // carry a tag, but the method still returns null because this mapper builds no bindings
        // from several roots.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
