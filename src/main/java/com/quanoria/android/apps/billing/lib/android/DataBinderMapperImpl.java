/*
 * Maps the four billing layout resources to their generated binding classes for the data binding
 * runtime. A static table turns a layout resource id into a small type code. getDataBinder looks
 * up that code, checks the root view's tag against the expected layout tag, and builds the
 * matching binding. For the billing layout it also collects the tagged child views by index,
 * passes them to the binding, clears their tags, stores the binding on the root view and schedules
 * a first rebind. collectDependencies gives the runtime the base-adapter mapper, so that mapper's
 * layouts are searched too.
 */
package com.quanoria.android.apps.billing.lib.android;

import strings.StringFormatter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralor.gps.area.calculator.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import billingbinding.BillingFeatureDataItemBinding;
import billingbinding.BillingFeatureHeaderItemBinding;
import billingbinding.BillingFeatureLayoutBinding;
import billingbinding.BillingLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id to type code 1 to 4; SparseIntArray.get returns 0 for an id that
   * is not in the table, and getDataBinder reads 0 as a layout it does not handle.
   */
  public static final SparseIntArray layoutIds;

  static {
    // The capacity of 4 matches the four entries put below.
    final SparseIntArray ids = new SparseIntArray(4);
    layoutIds = ids;
    ids.put(R.layout.billing_feature_data_item, 1);
    ids.put(R.layout.billing_feature_header_item, 2);
    ids.put(R.layout.billing_feature_layout, 3);
    ids.put(R.layout.billing_layout, 4);
  }

  @Override
  public final List collectDependencies() {
    final ArrayList mappers = new ArrayList(1);
    // The runtime merges the mappers listed here with this one, which lets layouts from the
    // base-adapters library resolve as well.
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public final ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, final int layoutId) {
    // An unknown layout id yields 0, so the method returns null for it rather than throwing.
    int layoutType = DataBinderMapperImpl.layoutIds.get(layoutId);
    if(layoutType <= 0) {
      return null;
    }
    // The tag names the layout the view was inflated from; a missing tag is treated as an error,
    // not as a miss.
    Object tag = view.getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    switch(layoutType) {
      case 1: {
        // The tag must equal the layout name plus the _0 suffix exactly; for example, a view
        // tagged for another layout but passed with this id fails here, and the message includes
        // the tag it received.
        if(!"layout/billing_feature_data_item_0".equals(tag)) {
          throw new IllegalArgumentException(StringFormatter.withPrefix(tag, "The tag for billing_feature_data_item is invalid. Received: "));
        }
        return new BillingFeatureDataItemBinding(view);
      }
      case 2: {
        if(!"layout/billing_feature_header_item_0".equals(tag)) {
          throw new IllegalArgumentException(StringFormatter.withPrefix(tag, "The tag for billing_feature_header_item is invalid. Received: "));
        }
        return new BillingFeatureHeaderItemBinding(view);
      }
      case 3: {
        if(!"layout/billing_feature_layout_0".equals(tag)) {
          throw new IllegalArgumentException(StringFormatter.withPrefix(tag, "The tag for billing_feature_layout is invalid. Received: "));
        }
        return new BillingFeatureLayoutBinding(view);
      }
      case 4: {
        if(!"layout/billing_layout_0".equals(tag)) {
          throw new IllegalArgumentException(StringFormatter.withPrefix(tag, "The tag for billing_layout is invalid. Received: "));
        }
        Object viewsWithIds = BillingLayoutBindingImpl.sViewsWithIds;
        // Collects 23 views into an array whose indices are fixed for this layout; every cast
        // below depends on those indices, so a change to the layout needs the count and the
        // indices updated together.
        Object[] bindings = k0.g_2.h(view, 23, BillingLayoutBindingImpl.sViewsWithIds);
        ConstraintLayout annualPlanLayout = (ConstraintLayout)bindings[3];
        Space space = (Space)bindings[14];
        MaterialTextView annualPlanText = (MaterialTextView)bindings[4];
        MaterialTextView annualPlanDetailText = (MaterialTextView)bindings[5];
        MaterialTextView planNoteText = (MaterialTextView)bindings[15];
        MaterialTextView subtitleText = (MaterialTextView)bindings[12];
        Guideline plansGuideline = (Guideline)bindings[10];
        ConstraintLayout contentLayout = (ConstraintLayout)bindings[8];
        Guideline resolveGuideline = (Guideline)bindings[19];
        MaterialTextView resolveMessageText = (MaterialTextView)bindings[20];
        FragmentContainerView featuresContainer = (FragmentContainerView)bindings[11];
        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar)bindings[22];
        ConstraintLayout plansLayout = (ConstraintLayout)bindings[9];
        ConstraintLayout monthlyPlanLayout = (ConstraintLayout)bindings[1];
        MaterialTextView monthlyPlanText = (MaterialTextView)bindings[2];
        MaterialTextView featuresTitleText = (MaterialTextView)bindings[13];
        MaterialTextView monthlyPlanDetailText = (MaterialTextView)bindings[7];
        MaterialCardView resolveCard = (MaterialCardView)bindings[18];
        MaterialButton purchaseButton = (MaterialButton)bindings[6];
        MaterialButton resolveButton = (MaterialButton)bindings[21];
        MaterialButton restorePurchasesButton = (MaterialButton)bindings[16];
        ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
        MaterialTextView legalLinksText = (MaterialTextView)bindings[17];
        // The constructor takes the views in its own parameter order, which differs from their
        // order in the array above.
        BillingLayoutBindingImpl billingLayoutBinding = new BillingLayoutBindingImpl(view, annualPlanLayout, annualPlanText, annualPlanDetailText, subtitleText, contentLayout, plansLayout, monthlyPlanLayout, monthlyPlanText, monthlyPlanDetailText, purchaseButton, resolveButton, restorePurchasesButton, rootLayout, legalLinksText);
        billingLayoutBinding.dirtyFlags = -1L;
        // The layout tags on these child views have served their purpose once the views are
        // collected, so each is reset to null.
        billingLayoutBinding.annualPlanLayout.setTag(null);
        billingLayoutBinding.annualPlanText.setTag(null);
        billingLayoutBinding.annualPlanDetailText.setTag(null);
        billingLayoutBinding.contentLayout.setTag(null);
        billingLayoutBinding.plansLayout.setTag(null);
        billingLayoutBinding.monthlyPlanLayout.setTag(null);
        billingLayoutBinding.monthlyPlanText.setTag(null);
        billingLayoutBinding.monthlyPlanDetailText.setTag(null);
        billingLayoutBinding.purchaseButton.setTag(null);
        billingLayoutBinding.rootLayout.setTag(null);
        // Stores the binding on the root view under a keyed tag, so the binding can be looked up
        // from the view later.
        view.setTag(0x7F0A00CA, billingLayoutBinding);
        // Mark every binding dirty before the first rebind.
        synchronized(billingLayoutBinding) {
          billingLayoutBinding.dirtyFlags = 0x40L;
        }
        // Schedules the first evaluation of the binding expressions instead of running it inline.
        billingLayoutBinding.requestRebind();
        return billingLayoutBinding;
      }
    }
    // Every code in the table has a case above, so this line is reached only if the table gains a
    // code without a matching case.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] views, final int layoutId) {
    // Applies the same lookup and tag check to the first root view; each path that does not throw
    // ends by returning null.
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
