/*
 * Preview screen for one billing group: it shows the group's icon, background colour and a list of
 * preview items. Its buy button moves on to the billing screen with the same groupId. The group id
 * and the preview data are looked up again from the arguments and the provider singleton on every
 * access. Each such call can throw if the argument is missing, the provider is unset or the group
 * has no preview data.
 */
package com.quanoria.android.apps.billing.lib.android.ui.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.PreviewAdapter;

import base.BaseFragment;

import billing.BillingProvider;
import billing.BillingProviderImpl;

import bundles.BundleUtils;

import com.melralor.gps.area.calculator.R;

import compat.ContextCompat;

import jvm.Intrinsics;

import lang.Pair;

import model.PreviewData;

public final class BillingPreviewFragment extends BaseFragment {
   public final String name;

   public BillingPreviewFragment() {
      this.name = "BillingPreviewView";
   }

   /**
    * Reads the groupId argument on each call; a missing or non-Integer value throws instead of
    * returning a default.
    */
   public final int getGroupId() {
      Object value = this.requireArguments().get("groupId");
      Integer groupId;
      if (value instanceof Integer) {
         groupId = (Integer)value;
      } else {
         groupId = null;
      }

      if (groupId != null) {
         return groupId;
      } else {
         String message = "Bundle.getValue returned null".toString();
         throw new IllegalArgumentException(message);
      }
   }

   /**
    * Nothing is cached, so onViewCreated performs three separate provider lookups for one view.
    */
   public final PreviewData getPreviewData() {
      BillingProvider provider = BillingProviderImpl.instance;
      if (provider == null) {
         throw new IllegalArgumentException("Required value was null.".toString());
      } else {
         BillingProviderImpl providerImpl = (BillingProviderImpl)provider;
         int groupId = this.getGroupId();
         PreviewData previewData = providerImpl.findPreviewData(groupId);
         if (previewData != null) {
            return previewData;
         } else {
            String message = "previewData not set".toString();
            throw new IllegalArgumentException(message);
         }
      }
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public Integer getTitleResId() {
      return null;
   }

   @Override
   public void onButtonClick(int viewId) {
      // Any other view id is ignored; the buy button is wired to this fragment in onViewCreated.
      if (viewId == R.id.buyButton) {
         Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
         NavController controller = NavHostFragment.findNavController(this);
         Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
         int groupId = this.getGroupId();
         controller.navigate(R.id.action_billingPreviewFragment_to_billingFragment, BundleUtils.bundleOf(new Pair[]{new Pair<>("groupId", groupId)}), (NavOptions)null);
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment framework adds the returned view to the
      // container itself.
      return inflater.inflate(R.layout.billing_preview_layout, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      ((ImageView)view.findViewById(R.id.topIcon)).setImageResource(this.getPreviewData().iconResId);
      int backgroundColor = this.getPreviewData().backgroundColor;
      // backgroundColor holds a colour resource id, which is resolved to an actual colour through
      // the view's context.
      view.setBackgroundColor(ContextCompat.getColor(view.getContext(), backgroundColor));
      RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
      // setHasFixedSize tells RecyclerView that changes to its items do not change its own size.
      recyclerView.setHasFixedSize(true);
      recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
      recyclerView.setAdapter(new PreviewAdapter(this.getPreviewData().items));
      ((Button)view.findViewById(R.id.buyButton)).setOnClickListener(this);
   }
}
