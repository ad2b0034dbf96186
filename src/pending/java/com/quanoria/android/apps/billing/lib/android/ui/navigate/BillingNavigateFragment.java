/*
 * Routing fragment that reads the integer groupId argument in onCreate and navigates onward at
 * once. It asks the shared billing provider whether the group has preview data and whether it is
 * purchased. An unpurchased group with preview data goes to the preview screen, and every other
 * group goes straight to the billing screen. Both destinations receive the same groupId. The
 * provider singleton must be set before this fragment is created, or onCreate throws.
 */
package com.quanoria.android.apps.billing.lib.android.ui.navigate;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import billing.BillingProvider;
import billing.BillingProviderImpl;

import bundles.BundleUtils;

import com.melralor.gps.area.calculator.R;

import jvm.Intrinsics;

import lang.Pair;

public final class BillingNavigateFragment extends Fragment {
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Object value = this.requireArguments().get("groupId");
      Integer groupIdValue;
      // An absent key or a non-Integer value is treated as missing and ends in the
      // IllegalArgumentException at the bottom.
      if (value instanceof Integer) {
         groupIdValue = (Integer)value;
      } else {
         groupIdValue = null;
      }

      if (groupIdValue != null) {
         int groupId = groupIdValue;
         BillingProvider provider = BillingProviderImpl.instance;
         if (provider == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
         }

         int actionId;
         // Example: group 3 with preview data and not purchased goes to the preview. If it is
         // purchased, or has no preview data, control falls through to the billing action below.
         if (((BillingProviderImpl)provider).findPreviewData(groupId) != null) {
            BillingProvider currentProvider = BillingProviderImpl.instance;
            if (currentProvider == null) {
               throw new IllegalArgumentException("Required value was null.".toString());
            }

            // Not yet purchased groups show the preview first.
            if (!((BillingProviderImpl)currentProvider).isPurchased(groupId)) {
               actionId = R.id.action_billingNavigateFragment_to_billingPreviewFragment;
               Bundle args = BundleUtils.bundleOf(new Pair[]{new Pair<>("groupId", groupId)});
               Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
               NavController controller = NavHostFragment.findNavController(this);
               Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
               // Null NavOptions leave the action's own navigation options in effect. Returning
               // here keeps the second navigate call from running.
               controller.navigate(actionId, args, (NavOptions)null);
               return;
            }
         }

         actionId = R.id.action_billingNavigateFragment_to_billingFragment;
         Bundle args = BundleUtils.bundleOf(new Pair[]{new Pair<>("groupId", groupId)});
         Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
         NavController controller = NavHostFragment.findNavController(this);
         Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
         controller.navigate(actionId, args, (NavOptions)null);
      } else {
         String message = "Bundle.getValue returned null".toString();
         throw new IllegalArgumentException(message);
      }
   }
}
