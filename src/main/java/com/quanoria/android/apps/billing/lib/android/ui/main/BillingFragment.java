/*
 * Shows the billing screen. It inflates the billing layout, attaches a view model obtained from
 * the fragment's ViewModelProvider, and handles the ids of the plan, purchase, restore and resolve
 * controls in onMenuItemIdSelected by logging an analytics event and calling a view-model action.
 * onCreateView must run first, because getBinding and getViewModel throw while binding is null;
 * initializeState sets binding back to null. When the view state is restored without a saved
 * bundle, it fills a child container with a feature list made of one fixed feature followed by the
 * purchase manager's integrated features. The legal text is built as HTML with two links and made
 * clickable.
 */
package com.quanoria.android.apps.billing.lib.android.ui.main;

import androidx.lifecycle.viewmodel.CreationExtras;

import billingmodel.BillingViewModel;
import app.service.sync.SyncService;

import kotlin.NoWhenBranchMatchedException;

import androidx.core.text.HtmlCompat;

import app.lifecycle.LifecycleManager;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;


import app.orientation.Navigation;
import app.orientation.OrientationMode;
import app.orientation.ScreenKey;
import app.orientation.StateHolder;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import billingbinding.BillingLayoutBinding;
import billingbinding.BillingLayoutBindingImpl;

import billing.PurchaseManager;

import paywall.Feature;
import paywall.Icon2;
import paywall.IntegratedFeatures;


import app.features.FeatureListFragment;

import androidx.core.os.BundleKt;


import com.melralor.gps.area.calculator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import analytics.Analytics;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class BillingFragment extends StateHolder<BillingViewModel> {
  private static final int LAYOUT = 2131558446;  // layout:billing_layout
  /**
   * Null until onCreateView runs and again after initializeState; code reads it through
   * getBinding, which throws while it is null.
   */
  public BillingLayoutBinding binding;
  /**
   * Taken from the PurchaseManager singleton at construction; the constructor throws if that
   * instance has not been set, so the fragment cannot be created before it.
   */
  public final PurchaseManager billingManager;

  public BillingFragment() {
    super();
    PurchaseManager billingManager = PurchaseManager.instance;
    if(billingManager == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    this.billingManager = billingManager;
  }

  @Override
  public final ScreenKey getSessionKey() {
    return new Navigation("BillingView", null, OrientationMode.SmallScreenPortrait, 2);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
    int initMarker = BillingLayoutBinding.INIT_MARKER;
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Inflates without attaching to container, because the fragment returns the root view itself.
    BillingLayoutBinding billingLayoutBinding = (BillingLayoutBinding)ViewDataBinding.inflateInternal(inflater, LAYOUT, container, false, null);
    ViewModelStore viewModelStore = this.getViewModelStore();
    ViewModelProvider.Factory factory = this.getDefaultViewModelProviderFactory();
    CreationExtras creationExtras = this.getDefaultViewModelCreationExtras();
    // The provider is scoped to this fragment's ViewModelStore, so the same view model instance
    // survives re-creation of the view.
    ViewModelProvider resolver = new ViewModelProvider(viewModelStore, factory, creationExtras);
    KClass viewModelClass = Reflection.getOrCreateKotlinClass(SyncService.class);
    String canonicalName = viewModelClass.getQualifiedName();
    if(canonicalName == null) {
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    // Uses the same key form as ViewModelProvider.get(Class), so later calls on this store return
    // the same instance.
    BillingViewModel billingViewModel = (BillingViewModel)resolver.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), viewModelClass);
    BillingLayoutBindingImpl bindingImpl = (BillingLayoutBindingImpl)billingLayoutBinding;
    // The view model field is set directly; the dirty bit, the change notice for property id 3 and
    // the rebind request that follow make expressions reading the view model re-evaluate.
    bindingImpl.viewModel = billingViewModel;
    synchronized(bindingImpl) {
      bindingImpl.dirtyFlags |= 0x20L;
    }
    bindingImpl.notifyPropertyChanged(3);
    bindingImpl.requestRebind();
    // Gives the binding the view's lifecycle owner, which it uses to observe LiveData values.
    billingLayoutBinding.setLifecycleOwner(this.getViewLifecycleOwner());
    this.binding = billingLayoutBinding;
    View root = this.getBinding().getRoot();
    return root;
  }

  @Override
  public final void onRestoreViewState(Bundle bundle) {
    // All five controls share this fragment as their click listener, so each click is told apart
    // only by view id.
    this.getBinding().resolveButton.setOnClickListener(this);
    this.getBinding().annualPlanLayout.setOnClickListener(this);
    this.getBinding().monthlyPlanLayout.setOnClickListener(this);
    this.getBinding().restorePurchasesButton.setOnClickListener(this);
    this.getBinding().purchaseButton.setOnClickListener(this);
    TextView subtitleView = this.getBinding().subtitleText;
    // The subtitle is two string resources joined by a newline.
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(this.getString(2132017372));
    stringBuilder.append('\n');
    stringBuilder.append(this.getString(2132017370));
    subtitleView.setText(stringBuilder.toString());
    TextView legalTextView = this.getBinding().legalLinksText;
    PurchaseManager billingManager = this.billingManager;
    Context context = this.requireContext();
    String termsLabel = context.getString(2132018371);
    // The link labels come from resources and the targets are fixed; both anchors are passed as
    // format arguments into the legal text resource.
    String termsLink = "<a href=\"https://apps.example/legal/terms\">" + termsLabel + "</a>";
    String privacyLabel = context.getString(2132018101);
    String legalText = context.getString(2132017155, termsLink,
        "<a href=\"https://apps.example/legal/privacy\">" + privacyLabel + "</a>");
    // On API 24 and later, HtmlCompat parses in legacy mode; older versions use Html.fromHtml with
    // no image getter and no tag handler.
    Spanned spanned = Build.VERSION.SDK_INT >= 24 ? HtmlCompat.fromHtml(legalText, HtmlCompat.FROM_HTML_MODE_LEGACY) : Html.fromHtml(legalText, null, null);
    legalTextView.setText(spanned);
    TextView linksView = this.getBinding().legalLinksText;
    // Without LinkMovementMethod the link spans would display, but taps on them would not open
    // anything.
    linksView.setMovementMethod(LinkMovementMethod.getInstance());
    linksView.setLinksClickable(true);
    // With a saved bundle the child fragment manager restores the feature list itself, so the
    // transaction runs only on a fresh start.
    if(bundle == null) {
      FragmentManager childFragmentManager = this.getChildFragmentManager();
      FragmentTransaction transaction = childFragmentManager.beginTransaction();
      LifecycleManager lifecycleManager = LifecycleManager.instance;
      if(lifecycleManager == null) {
        throw new IllegalArgumentException("Required value was null.");
      }
      // Feature text is read from the localized context rather than from the fragment's own
      // context.
      Context localizedContext = lifecycleManager.getLocalizedContext();
      IntegratedFeatures integratedFeatures = (IntegratedFeatures)billingManager.storage.invoke(localizedContext);
      if(!(integratedFeatures instanceof IntegratedFeatures)) {
        throw new NoWhenBranchMatchedException();
      }
      // The fixed feature comes first and the integrated features follow in their own order; for
      // example, 3 integrated features give a list of 4.
      List featureList = new ArrayList();
      String title = localizedContext.getString(2132018154);
      String description = localizedContext.getString(2132017550);
      Icon2 icon = new Icon2(2131230843);
      featureList.add(new Feature(title, description, icon));
      featureList.addAll(integratedFeatures.features);
      // The list is copied into an ArrayList so it can be placed in the argument bundle.
      ArrayList featureItems = new ArrayList(featureList);
      KClass fragmentClass = Reflection.getOrCreateKotlinClass(FeatureListFragment.class);
      Bundle arguments = BundleKt.bundleOf(new Pair("features", featureItems));
      // replace swaps whatever is in featuresContainer for a FeatureListFragment created from its
      // class with these arguments.
      transaction.replace(R.id.featuresContainer, JvmClassMappingKt.getJavaClass(fragmentClass), arguments);
      transaction.commit();
    }
  }

  @Override
  public final void initializeState() {
    this.binding = null;
  }

  @Override
  public final void onMenuItemIdSelected(int id) {
    // Every event is logged with an empty parameter map; an id that matches no branch does
    // nothing.
    Map emptyMap = MapsKt.emptyMap();
    // Each branch logs its event before calling the view model, so the event is recorded even if
    // the call throws.
    if(id == 2131362344) {
      Analytics.getInstance().logEvent("BillingResolveButtonClick", emptyMap);
      this.getViewModel().resolveBilling();
    }
    else if(id == 2131362345) {
      Analytics.getInstance().logEvent("RestorePurchasesClick", emptyMap);
      this.getViewModel().restorePurchases();
    }
    else if(id == 2131361882) {
      Analytics.getInstance().logEvent("AnnualPlanClick", emptyMap);
      this.getViewModel().selectAnnualPlan();
    }
    else if(id == 2131362222) {
      Analytics.getInstance().logEvent("MonthlyPlanClick", emptyMap);
      this.getViewModel().selectMonthlyPlan();
    }
    else if(id == 2131362335) {
      Analytics.getInstance().logEvent("PurchaseClick", emptyMap);
      this.getViewModel().purchase();
    }
  }

  /**
   * Throws IllegalArgumentException rather than returning null, so any access outside the view's
   * lifetime fails at once.
   */
  public final BillingLayoutBinding getBinding() {
    BillingLayoutBinding billingLayoutBinding = this.binding;
    if(billingLayoutBinding == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    return billingLayoutBinding;
  }

  @Override
  public final BillingViewModel getViewModel() {
    // The view model is read back from the binding, so it is available only after onCreateView has
    // set it.
    BillingViewModel billingViewModel = this.getBinding().viewModel;
    if(billingViewModel == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    return billingViewModel;
  }
}
