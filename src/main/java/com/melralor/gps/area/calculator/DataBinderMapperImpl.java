/*
 * Maps layout resource ids to data-binding classes. sLayouts turns a layout id into an index from
 * 1 to 7, and getDataBinder checks that the root view's tag equals the "layout/<name>_0" string
 * for that index before it builds the matching binding. collectDependencies lists the base
 * adapters' mapper and four library mappers, so their layouts resolve through those. Layout ids
 * not in sLayouts give null from both getDataBinder methods.
 */
package com.melralor.gps.area.calculator;

import strings.StringFormatter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.BottomNavToolbarBindingImpl;
import app.binding.FormButtonsBindingImpl;
import app.binding.CompassScreenBindingImpl;
import app.binding.ListScreenBindingImpl;
import app.binding.PlaceDetailBinding;
import app.binding.CardTitleBinding;
import app.binding.ItemInfoBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so the indices start at 1 and 0 means the
     * layout is not one of these seven.
     */
    public static final SparseIntArray sLayouts = new SparseIntArray(7);

    static {
        DataBinderMapperImpl.sLayouts.put(0x7F0D0020, 1);
        DataBinderMapperImpl.sLayouts.put(0x7F0D0047, 2);
        DataBinderMapperImpl.sLayouts.put(0x7F0D0048, 3);
        DataBinderMapperImpl.sLayouts.put(0x7F0D0049, 4);
        DataBinderMapperImpl.sLayouts.put(0x7F0D004A, 5);
        DataBinderMapperImpl.sLayouts.put(0x7F0D00A2, 6);
        DataBinderMapperImpl.sLayouts.put(0x7F0D00A3, 7);
    }

    @Override
    public final List collectDependencies() {
        // Each of the five mappers is written with its full package name because every one of them
        // is named DataBinderMapperImpl.
        ArrayList list = new ArrayList(5);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.quanoria.android.apps.billing.lib.android.DataBinderMapperImpl());
        list.add(new com.quanoria.android.apps.gps.compass.lib.android.DataBinderMapperImpl());
        list.add(new com.quanoria.android.apps.gps.connection.guide.lib.android.DataBinderMapperImpl());
        list.add(new com.quanoria.android.apps.terrain.radar.lib.android.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: layout id 0x7F0D0049 gives index 4, so the tag must equal
        // "layout/fragment_saved_0", and a ListScreenBindingImpl is returned.
        int layoutIndex = DataBinderMapperImpl.sLayouts.get(layoutId);
        if(layoutIndex > 0) {
            Object tag = view.getTag();
            // A known layout whose root has no tag throws RuntimeException before the switch. A
            // tag that does not match throws IllegalArgumentException with the received tag in the
            // message.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(layoutIndex) {
                case 1: {
                    if("layout/activity_main_0".equals(tag)) {
                        return new BottomNavToolbarBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for activity_main is invalid. Received: "));
                }
                case 2: {
                    if("layout/fragment_filter_0".equals(tag)) {
                        return new FormButtonsBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for fragment_filter is invalid. Received: "));
                }
                case 3: {
                    if("layout/fragment_map_0".equals(tag)) {
                        return new CompassScreenBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for fragment_map is invalid. Received: "));
                }
                case 4: {
                    if("layout/fragment_saved_0".equals(tag)) {
                        return new ListScreenBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for fragment_saved is invalid. Received: "));
                }
                case 5: {
                    if("layout/fragment_saved_detailed_0".equals(tag)) {
                        return new PlaceDetailBinding(view);
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for fragment_saved_detailed is invalid. Received: "));
                }
                case 6: {
                    if("layout/saved_detailed_item_0".equals(tag)) {
                        return new CardTitleBinding(view);
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for saved_detailed_item is invalid. Received: "));
                }
                case 7: {
                    if("layout/saved_list_item_0".equals(tag)) {
                        Object viewIds = ItemInfoBinding.VIEW_INDEX;
                        // Case 7 builds its binding here rather than through a single constructor;
                        // the array returned by k0.g_2.h has 10 slots and is read by index, with
                        // slot 0 holding the root ConstraintLayout.
                        Object[] boundViews = k0.g_2.h(view, 10, ItemInfoBinding.VIEW_INDEX);
                        TextView areaText = (TextView) boundViews[4];
                        TextView perimeterText = (TextView) boundViews[3];
                        TextView dateText = (TextView) boundViews[6];
                        TextView timeText = (TextView) boundViews[5];
                        TextView pointsText = (TextView) boundViews[2];
                        TextView unitsText = (TextView) boundViews[9];
                        ImageButton menuButton = (ImageButton) boundViews[7];
                        TextView nameText = (TextView) boundViews[1];
                        ConstraintLayout itemLayout = (ConstraintLayout) boundViews[0];
                        ImageView previewImage = (ImageView) boundViews[8];
                        ItemInfoBinding binding = new ItemInfoBinding(view, areaText, perimeterText, dateText, timeText, pointsText, menuButton, nameText, itemLayout, previewImage);
                        // dirtyFlags is set to -1 while the child tags are cleared and the binding
                        // is stored on the root view under a view-tag key, then set to 2 under the
                        // binding's own monitor.
                        binding.dirtyFlags = -1L;
                        binding.nameView.setTag(null);
                        binding.emailView.setTag(null);
                        binding.phoneView.setTag(null);
                        binding.addressView.setTag(null);
                        binding.websiteView.setTag(null);
                        binding.countView.setTag(null);
                        binding.rootLayout.setTag(null);
                        view.setTag(2131361994, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 2L;
                        }
                        // requestRebind comes last, once the flags are set, so the first bind
                        // starts from the state set above.
                        binding.requestRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for saved_list_item is invalid. Received: "));
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array gives null before any tag is checked.
        if(views.length == 0) {
            return null;
        }
        // For a known layout only the first root's tag is checked, and every path through this
        // method then returns null.
        if(DataBinderMapperImpl.sLayouts.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
