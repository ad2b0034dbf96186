package com.quanoria.android.apps.gps.compass.lib.android.ui.compass;

import app.orientation.BaseViewModel;
import app.orientation.Navigation;
import app.orientation.OrientationMode;
import app.orientation.ScreenKey;
import app.orientation.StateHolder;

import bindings.CompassFragmentBinding;
import bindings.FragmentCompassBinding;

import collections.EmptyMap;

import app.dynamiclink.AnalyticsEvents;

import app.compass.CompassUiCollector;
import app.compass.CompassViewModel;
import app.compass.CompassViewModelBase;
import app.compass.DestinationOrientationCollector;

import app.lifecycle2.DataBindingUtil;
import databinding.ViewDataBinding;

import app.dialog.BaseDialog;

import fragment.FragmentManager;

import helpers.CoroutineUtils;

import jvm.ClassReference;
import jvm.Reflection;

import navigation.NavUiUtils;

import app.ui.WearSettingsScreen;

import app.core6.TypedHelper;

import viewmodel.CreationExtras;
import viewmodel.ViewModelProviderImpl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/**
 * Holds the inflated binding only between createView and initializeState; getBinding, getViewModel
 * and onRestoreViewState all throw outside that window.
 */
public final class CompassFragment extends StateHolder<CompassViewModelBase> {

    public CompassFragmentBinding binding;
    public final TypedHelper holder = new TypedHelper(11);

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {

        int sdkInt = CompassFragmentBinding.SDK_INT;
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        CompassFragmentBinding binding =
                (CompassFragmentBinding) ViewDataBinding.inflateInternal(inflater, 2131558470, container, false, null);

        // The model comes from this fragment's own ViewModelStore, so the same instance is
        // returned for every view this fragment creates until that store is cleared.
        ViewModelStore owner = this.getViewModelStore();
        ViewModelProvider.Factory factory = this.getDefaultViewModelProviderFactory();
        CreationExtras defaultParams = this.getDefaultViewModelCreationExtras();

        ViewModelProviderImpl provider = new ViewModelProviderImpl(owner, factory, defaultParams);
        ClassReference modelClass = Reflection.getOrCreateKotlinClass(CompassViewModel.class);
        String canonicalName = NavUiUtils.getCanonicalName(modelClass);
        if (canonicalName != null) {

            // This key matches the one ViewModelProvider builds when asked by class alone, so a
            // lookup elsewhere by CompassViewModel class gets this same instance.
            CompassViewModelBase compassViewModel =
                    (CompassViewModelBase) provider.getViewModel("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), modelClass);
            FragmentCompassBinding fragmentCompassBinding = (FragmentCompassBinding) binding;
            fragmentCompassBinding.mViewModel = compassViewModel;
            // The dirty bit and the property notification must both come before requestRebind, or
            // the layout keeps evaluating against the old model.
            synchronized (fragmentCompassBinding) {
                fragmentCompassBinding.mDirtyFlags |= 2L;
            }
            fragmentCompassBinding.notifyPropertyChanged(3);
            fragmentCompassBinding.requestRebind();

            // Bound observers follow the view's lifecycle rather than the fragment's, so they stop
            // when the view is destroyed.
            binding.setLifecycleOwner(getViewLifecycleOwner());

            // Must be assigned before getBinding below, which throws while the field is null.
            this.binding = binding;
            View view = getBinding().getRoot();
            return view;
        } else {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

    @Override
    public final ScreenKey getScreenKey() {
        // Pins this screen to portrait.
        return new Navigation("CompassView", Integer.valueOf(2131689473), OrientationMode.Portrait);
    }

    @Override
    public final void onActionClick(int actionId) {
        try {
            BaseDialog calibrateCompassDialogFragment = null;

            // Any other action id is ignored.
            if (actionId == R.id.action_calibrate_compass) {
                AnalyticsEvents.instance.logAnalyticsEvent("CalibrateCompassClick", EmptyMap.INSTANCE);
                Bundle args = CoroutineUtils.emptyBundle();

                // getParentFragmentManager throws when the fragment is not attached, so clicks
                // arriving while detached do nothing.
                if (isAdded()) {
                    FragmentManager host = getParentFragmentManager();
                    // Falls back to the fragment itself when the view lifecycle owner is not available.
                    Object lifecycleOwner;
                    try {
                        lifecycleOwner = getViewLifecycleOwner();
                    } catch (Throwable e) {
                        lifecycleOwner = this;
                    }
                    LifecycleOwner owner = (LifecycleOwner) lifecycleOwner;

                    // Looked up by the same tag that show uses below. If another fragment type
                    // holds that tag, the cast throws.
                    BaseDialog instance = (WearSettingsScreen) host.findFragmentByTag("CalibrateCompassDialog");
                    if (instance != null) {
                        calibrateCompassDialogFragment = instance;

                    }
                    if (calibrateCompassDialogFragment == null) {

                        // The reflective constructor can throw checked exceptions; the outer catch
                        // passes them on unwrapped.
                        calibrateCompassDialogFragment = (BaseDialog) WearSettingsScreen.class.getDeclaredConstructor().newInstance();

                        calibrateCompassDialogFragment.setArguments(args);
                        calibrateCompassDialogFragment.show(host, owner, "CalibrateCompassDialog");

                    } else {
                        calibrateCompassDialogFragment.show(host, owner, "CalibrateCompassDialog");

                    }
                }

            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void initializeState() {
        // After this, getBinding throws until createView runs again.
        this.binding = null;
    }

    @Override
    public final BaseViewModel getViewModel() {
        CompassViewModelBase compassViewModelBase = getBinding().mViewModel;
        if (compassViewModelBase == null) {
            // compassViewModelBase was null
            throw new IllegalArgumentException("Required value was null.");
        } else {
            return compassViewModelBase;
        }
    }

    @Override
    public final void onRestoreViewState(Bundle args) {

        CompassViewModelBase compassVMbase = getBinding().mViewModel;
        if (compassVMbase == null) {
            throw new IllegalArgumentException("Required value was null.");
        }

        // Both flows need a bound model; each lookup throws if the binding was created without
        // one.
        collectFlow(compassVMbase.getSensorFlow(), new CompassUiCollector(this, null));

        CompassViewModelBase compassVMbase2 = getBinding().mViewModel;
        if (compassVMbase2 != null) {
            collectFlow(compassVMbase2.getDistanceTextFlow(), new DestinationOrientationCollector(this, null));
            return;
        }
        throw new IllegalArgumentException("Required value was null.");
    }

    public final CompassFragmentBinding getBinding() {
        CompassFragmentBinding compassFragmentBinding = this.binding;
        if (compassFragmentBinding != null) {
            return compassFragmentBinding;
        }
        throw new IllegalArgumentException("Required value was null.");
    }

    // Rethrows checked reflection exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable is thrown as is. T is inferred
        // as RuntimeException at the call site, so callers need no throws clause.
        throw (T) thrown;
    }

}
