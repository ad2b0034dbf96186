/*
 * Maps the compass fragment layout to its binding for the data binding runtime. getDataBinder
 * looks up the layout id, checks the root view's tag, collects the tagged views by index into a
 * FragmentCompassBinding, clears their tags, stores the binding on the root and schedules its
 * first rebind. Any other layout comes back as null. collectDependencies adds the base-adapter
 * mapper, so that mapper's layouts are covered too.
 */
package com.quanoria.android.apps.gps.compass.lib.android;

import strings.StringFormatter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralor.gps.area.calculator.R;

import com.quanoria.android.apps.gps.compass.lib.android.ui.compass.CompassView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import compassbinding.FragmentCompassBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds only one layout, with code 1; SparseIntArray.get returns 0 for any other id.
   */
  public static final SparseIntArray layoutIds;

  static {
    final SparseIntArray ids = new SparseIntArray(1);
    layoutIds = ids;
    ids.put(R.layout.fragment_compass, 1);
  }

  @Override
  public final List collectDependencies() {
    final ArrayList mappers = new ArrayList(1);
    // The runtime merges the mappers listed here with this one.
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public final ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, final int layoutId) {
    // A layout that is not in the table yields 0, and the method returns null for it rather than
    // throwing.
    int layoutType = DataBinderMapperImpl.layoutIds.get(layoutId);
    if(layoutType <= 0) {
      return null;
    }
    Object tag = view.getTag();
    // A missing tag is treated as an error rather than as a layout this mapper does not handle.
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if(layoutType == 1) {
      // The tag must equal the expected string exactly; a view inflated from another layout fails
      // here, and the message includes the tag it received.
      if(!"layout/fragment_compass_0".equals(tag)) {
        throw new IllegalArgumentException(StringFormatter.withPrefix(tag, "The tag for fragment_compass is invalid. Received: "));
      }
      Object viewsWithIds = FragmentCompassBinding.sViewsWithIds;
      // Collects 14 views; every cast below depends on its index (index 0 is the root
      // ConstraintLayout, for example), so a change to the layout needs the count and the indices
      // updated together.
      Object[] bindings = k0.g_2.h(view, 14, FragmentCompassBinding.sViewsWithIds);
      Guideline centerGuideline = (Guideline)bindings[8];
      MaterialTextView footerText = (MaterialTextView)bindings[12];
      MaterialTextView noteText = (MaterialTextView)bindings[11];
      CompassView compassView = (CompassView)bindings[9];
      MaterialTextView headerText = (MaterialTextView)bindings[1];
      MaterialTextView headerDetailText = (MaterialTextView)bindings[2];
      MaterialTextView bottomText = (MaterialTextView)bindings[13];
      MaterialTextView firstValueText = (MaterialTextView)bindings[4];
      MaterialTextView firstLabelText = (MaterialTextView)bindings[3];
      MaterialTextView hintText = (MaterialTextView)bindings[10];
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      MaterialTextView secondValueText = (MaterialTextView)bindings[6];
      MaterialTextView thirdValueText = (MaterialTextView)bindings[7];
      MaterialTextView secondLabelText = (MaterialTextView)bindings[5];
      // The constructor's parameter order differs from the order of the array, so the arguments
      // here must follow the constructor.
      FragmentCompassBinding fragmentCompassBinding = new FragmentCompassBinding(view, footerText, compassView, headerText, headerDetailText, firstValueText, firstLabelText, hintText, rootLayout, secondValueText, thirdValueText, secondLabelText);
      fragmentCompassBinding.mDirtyFlags = -1L;
      // The layout tags on these child views are reset once the views have been collected.
      fragmentCompassBinding.headerText.setTag(null);
      fragmentCompassBinding.headerDetailText.setTag(null);
      fragmentCompassBinding.firstValueText.setTag(null);
      fragmentCompassBinding.firstLabelText.setTag(null);
      fragmentCompassBinding.rootLayout.setTag(null);
      fragmentCompassBinding.secondValueText.setTag(null);
      fragmentCompassBinding.thirdValueText.setTag(null);
      fragmentCompassBinding.secondLabelText.setTag(null);
      // Stores the binding on the root under a keyed tag, so it can be looked up from the view
      // later.
      view.setTag(0x7F0A00CA, fragmentCompassBinding);
      // Mark every binding dirty before the first rebind.
      synchronized(fragmentCompassBinding) {
        fragmentCompassBinding.mDirtyFlags = 4L;
      }
      // Schedules the first rebind instead of running it inline.
      fragmentCompassBinding.requestRebind();
      return fragmentCompassBinding;
    }
    // Reached only if the table gains a code that has no branch above.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] views, final int layoutId) {
    // Applies the same lookup and tag check to the first root view; each path that does not throw
    // returns null.
    if(views.length != 0) {
      int layoutType = DataBinderMapperImpl.layoutIds.get(layoutId);
      if(layoutType <= 0) {
        return null;
      }
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
