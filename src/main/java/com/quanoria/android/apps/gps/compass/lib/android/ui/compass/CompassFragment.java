/*
 * Hosts the compass screen. onCreateView inflates the data-binding layout, fetches the compass
 * view model from this fragment's ViewModelStore and stores it on the binding, which is then the
 * only place the other methods read the view model from. onRestoreViewState subscribes two
 * collectors to the view model's sensor and distance-text flows, and getViewModel hands the same
 * instance to the StateHolder base. initializeState drops the binding. Because getBinding throws
 * while the binding is null, every method that reads the view model needs onCreateView to have run
 * first. The menu's calibrate item logs an analytics event and shows a reusable dialog.
 */
package com.quanoria.android.apps.gps.compass.lib.android.ui.compass;

import app.orientation.BaseViewModel;
import app.orientation.Navigation;
import app.orientation.OrientationMode;
import app.orientation.ScreenKey;
import app.orientation.StateHolder;

import bindings.CompassFragmentBinding;
import compassbinding.FragmentCompassBinding;

import kotlin.collections.MapsKt;

import app.dynamiclink.AnalyticsEvents;

import app.compass.CompassUiCollector;
import app.compass.CompassViewModel;
import app.compass.CompassViewModelBase;
import app.compass.DestinationOrientationCollector;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dialog.BaseDialog;

import androidx.fragment.app.FragmentManager;

import helpers.CoroutineUtils;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Reflection;


import app.ui.WearSettingsScreen;

import format.AngleFormatter;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.melralor.gps.area.calculator.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class CompassFragment extends StateHolder<CompassViewModelBase> {

    /**
     * Null before onCreateView and after initializeState; read it through getBinding, which throws
     * in both of those windows.
     */
    public CompassFragmentBinding binding;
    public final AngleFormatter angleFormatter = new AngleFormatter(11);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        int sdkInt = CompassFragmentBinding.SDK_INT;
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Inflated with attachToParent false, so the root is returned to the caller rather than
        // added to container here.
        CompassFragmentBinding binding =
                (CompassFragmentBinding) ViewDataBinding.inflateInternal(inflater, 2131558470, container, false, null);

        ViewModelStore owner = this.getViewModelStore();
        ViewModelProvider.Factory factory = this.getDefaultViewModelProviderFactory();
        CreationExtras defaultParams = this.getDefaultViewModelCreationExtras();

        // Scoped to this fragment's own ViewModelStore, so repeated lookups return the same
        // instance while that store lives, for example when the view is recreated.
        ViewModelProvider provider = new ViewModelProvider(owner, factory, defaultParams);
        ClassReference modelClass = (ClassReference) Reflection.getOrCreateKotlinClass(CompassViewModel.class);
        String canonicalName = modelClass.getQualifiedName();
        // Kotlin reflection gives a null qualified name for local and anonymous classes, and
        // without a name no key can be built.
        if (canonicalName != null) {

            // The key has the same format as ViewModelProvider's default key, so this resolves the
            // same instance as a plain get(CompassViewModel.class).
            CompassViewModelBase compassViewModel =
                    (CompassViewModelBase) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), CompassViewModel.class);
            FragmentCompassBinding fragmentCompassBinding = (FragmentCompassBinding) binding;
            fragmentCompassBinding.mViewModel = compassViewModel;
            // The dirty flag is set under the binding's own lock. The property change and rebind
            // after it make the layout expressions re-evaluate against the new view model.
            synchronized (fragmentCompassBinding) {
                fragmentCompassBinding.mDirtyFlags |= 2L;
            }
            fragmentCompassBinding.notifyPropertyChanged(3);
            fragmentCompassBinding.requestRebind();

            // Ties binding observation to the view's lifecycle rather than the fragment's, so
            // updates stop when the view is destroyed.
            binding.setLifecycleOwner(getViewLifecycleOwner());

            // Must be assigned before the next line, because getBinding throws while the field is
            // still null.
            this.binding = binding;
            View view = getBinding().getRoot();
            return view;
        } else {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

    @Override
    public final ScreenKey getSessionKey() {
        return new Navigation("CompassView", Integer.valueOf(R.menu.menu_compass), OrientationMode.Portrait);
    }

    @Override
    public final void onMenuItemIdSelected(int actionId) {
        // The catch below covers the whole body, so checked exceptions from reflective
        // construction propagate unchanged without a throws clause.
        try {
            BaseDialog calibrateCompassDialogFragment = null;

            // Any other id falls through and does nothing.
            if (actionId == R.id.action_calibrate_compass) {
                AnalyticsEvents.instance.logAnalyticsEvent("CalibrateCompassClick", MapsKt.emptyMap());
                Bundle args = CoroutineUtils.emptyBundle();

                // When the fragment is not attached, nothing is shown, because
                // getParentFragmentManager needs a host; the analytics event above has still been
                // logged.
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

                    // Looking up the tag first reuses a dialog that is already registered, for
                    // example after recreation, instead of adding a second copy.
                    BaseDialog instance = (WearSettingsScreen) host.findFragmentByTag("CalibrateCompassDialog");
                    if (instance != null) {
                        calibrateCompassDialogFragment = instance;

                    }
                    if (calibrateCompassDialogFragment == null) {

                        // A new dialog gets the empty argument bundle. Both branches show it under
                        // the same tag, so the next lookup finds it.
                        calibrateCompassDialogFragment = (BaseDialog) WearSettingsScreen.class.getDeclaredConstructor().newInstance();

                        calibrateCompassDialogFragment.setArguments(args);
                        calibrateCompassDialogFragment.showDialog(host, owner, "CalibrateCompassDialog");

                    } else {
                        calibrateCompassDialogFragment.showDialog(host, owner, "CalibrateCompassDialog");

                    }
                }

            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void initializeState() {
        // After this runs, getBinding, getViewModel and onRestoreViewState throw until
        // onCreateView assigns a new binding.
        this.binding = null;
    }

    @Override
    public final BaseViewModel getViewModel() {
        // The view model lives only on the binding, so this fails both before onCreateView and
        // after initializeState.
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

        // collectFlow comes from the base class. Each collector receives this fragment and a null
        // second argument.
        collectFlow(compassVMbase.getSensorFlow(), new CompassUiCollector(this, null));

        // Read and null-checked again independently rather than reusing the first reference.
        CompassViewModelBase compassVMbase2 = getBinding().mViewModel;
        if (compassVMbase2 != null) {
            collectFlow(compassVMbase2.getDistanceTextFlow(), new DestinationOrientationCollector(this, null));
            return;
        }
        throw new IllegalArgumentException("Required value was null.");
    }

    /**
     * Single access point for the binding; it throws IllegalArgumentException instead of returning
     * null.
     */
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
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), so the
        // compiler treats that branch as ending.
        throw (T) thrown;
    }

}
