/*
 * Maps layout resource ids to data-binding classes for the tutorial screens. The static table
 * gives each known layout a code of 1 or 2. getDataBinder uses that code to check that the view's
 * tag names the expected layout and then builds the matching binding. Layouts not in the table
 * produce null, and collectDependencies adds the library's base-adapters mapper.
 */
package com.quanoria.android.apps.tutorial.lib.android;

import strings.StringFormatter;

import com.melralor.gps.area.calculator.R;

import app.tutorial.ItemViewHolder;
import app.tutorial.TutorialFragmentBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout resource id to a private code: 1 is the tutorial fragment and 2 is the image
     * fragment.
     */
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(2);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.tt_tutorial_fragment, 1);
        sparseIntArray.put(R.layout.tt_tutorial_image_fragment, 2);
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // SparseIntArray returns 0 for ids not in the table, so the check below skips unknown
        // layouts.
        int i2 = layoutIds.get(i);
        if (i2 > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (i2 == 1) {
                // The layout's root view carries this tag, and a mismatch means the view came from
                // a different or changed layout.
                if (!"layout/tt_tutorial_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for tt_tutorial_fragment is invalid. Received: "));
                }
                Object[] objH = k0.g_2.h(view, 3, TutorialFragmentBinding.viewsWithIds);
                // The casts fix the order of the returned array: index 0 is the root
                // ConstraintLayout, 1 is the ViewPager2 and 2 is the TabLayout.
                TutorialFragmentBinding tutorialFragmentBinding = new TutorialFragmentBinding(view, (ViewPager2) objH[1], (TabLayout) objH[2], (ConstraintLayout) objH[0]);
                tutorialFragmentBinding.dirtyFlags = -1L;
                tutorialFragmentBinding.rootLayout.setTag(null);
                // Storing the binding on the view under view_data_binding lets later lookups on
                // this view find the existing binding.
                view.setTag(R.id.view_data_binding, tutorialFragmentBinding);
                synchronized (tutorialFragmentBinding) {
                    tutorialFragmentBinding.dirtyFlags = 1L;
                }
                tutorialFragmentBinding.requestRebind();
                return tutorialFragmentBinding;
            }
            if (i2 == 2) {
                if (!"layout/tt_tutorial_image_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for tt_tutorial_image_fragment is invalid. Received: "));
                }
                return new ItemViewHolder(view);
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArr, int i) {
        // With more than one root view, a known layout only has its first tag checked, and null is
        // returned for every input.
        if (viewArr.length == 0) {
            return null;
        }
        if (layoutIds.get(i) > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
