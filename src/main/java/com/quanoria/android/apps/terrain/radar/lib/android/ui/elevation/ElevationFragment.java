/*
 * Hosts the elevation screen: it inflates a data-binding layout, attaches a view model and
 * forwards fragment lifecycle calls to the embedded MapView. onCreateView must run first because
 * it sets the binding field. onRestoreViewState then wires click listeners, sliders and the
 * checkbox to the fragment and view model, and collects several view-model flows into handler
 * objects. initializeState reverses this: it clears the map controller, destroys the MapView and
 * drops the binding. After that, getBinding and getViewModel throw until the view is inflated
 * again.
 */
package com.quanoria.android.apps.terrain.radar.lib.android.ui.elevation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

import app.delegate.ElevationDelegate;

import app.elevation.ElevationClickHandler;
import app.elevation.ElevationFragmentHolder;
import app.elevation.ElevationLabelFormatter;
import app.elevation.ElevationPointSelector;
import app.elevation.ElevationViewModel;
import app.elevation.ElevationViewModel2;
import app.elevation.ChartDataUpdater;
import app.elevation.LoadingStateUpdater;
import app.elevation.MapTypeSelectionHandler;
import app.elevation.SliderChangeListener;
import app.elevation.ElevationUnitsObserver;
import app.elevation.MapTypeIconUpdater;
import app.elevation.TargetLatLngDialogLauncher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.W;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.gms.maps.MapView;

import com.quanoria.android.apps.terrain.radar.lib.android.R;

import app.orientation.StateHolder;
import app.orientation.ScreenKey;
import app.orientation.OrientationMode;
import app.orientation.Navigation;
import app.orientation.InvokeWithInputCoroutineKt;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.GoogleMap;

import app.binding2.ScreenBindingBase;
import app.binding2.ScreenBindingImpl;

import app.highlight.SuspendHelper;


import app.map2.MapRegionController;
import app.map2.MapReadyCoroutine;

public final class ElevationFragment extends StateHolder<ElevationViewModel2> implements ElevationDelegate {
    /**
     * Non-null only between onCreateView and initializeState; read it through getBinding so a
     * stale access fails fast.
     */
    public ScreenBindingBase binding;
    public final SuspendHelper suspendHelper;
    /**
     * Holds the map, camera state, marker and lifecycle owner. onRestoreViewState fills in the
     * owner, and initializeState resets all four.
     */
    public final MapRegionController mapRegionController;

    public ElevationFragment() {
        this.suspendHelper = new SuspendHelper();
        this.mapRegionController = new MapRegionController();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int initialState = ScreenBindingBase.INITIAL_STATE;
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // The last argument is false, so the inflated root is returned to the framework rather
        // than attached to container here.
        ScreenBindingBase inflate = (ScreenBindingBase) DataBindingUtil.inflate(inflater, R.layout.tr_fragment_elevation, container, false);
        // Uses the fragment's own ViewModelStore, so the view model is scoped to this fragment and
        // can be reused when the view is inflated again.
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extrasProducer = getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(factory, "factory");
        ViewModelProvider tileCache = new ViewModelProvider(store, factory, extrasProducer);
        Class<ElevationViewModel> modelClass = ElevationViewModel.class;
        String p = modelClass.getCanonicalName();
        // Local and anonymous classes have no canonical name, so there would be no key to store
        // the view model under.
        if (p == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default prefix plus the canonical class name, the same key
        // ViewModelProvider.get(Class) would build. This means any other default lookup of
        // ElevationViewModel in this store returns the same instance.
        ElevationViewModel2 viewModel = (ElevationViewModel2) tileCache.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(p), modelClass);
        ScreenBindingImpl bindingImpl = (ScreenBindingImpl) inflate;
        bindingImpl.viewModel = viewModel;
        // The dirty flag is changed under the binding's lock, the same way the binding mapper
        // guards dirtyFlags, and only then is the property change announced and a rebind
        // requested.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 0x80L;
        }
        bindingImpl.notifyPropertyChanged(3);
        bindingImpl.requestRebind();
        // Ties binding updates to the view lifecycle, not the fragment lifecycle, so they stop
        // when the view is destroyed.
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        this.binding = inflate;
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onPause() {
        super.onPause();
        getBinding().mapView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        getBinding().mapView.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        // If the view is already gone, getBinding throws here too, and the catch turns that into a
        // logged warning instead of a crash.
        try {
            getBinding().mapView.onSaveInstanceState(savedInstanceState);
        } catch (Throwable th) {
            android.util.Log.w("ElevationFragment", th);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        getBinding().mapView.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        getBinding().mapView.onStop();
    }

    @Override
    public final ScreenKey getSessionKey() {
        // A new key is built on each call, with this screen's menu resource and the small-screen
        // portrait mode.
        return new Navigation("TerrainRadarView", R.menu.menu_terrain_radar, OrientationMode.SmallScreenPortrait);
    }

    @Override
    public final void onMenuItemIdSelected(int menuItemId) {
        // The handler coroutine gets the selected item id and is started with the fragment's view
        // lifecycle owner.
        BuildersKt.launch(W.f(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ElevationClickHandler(menuItemId, this, null));
    }

    @Override
    public final void initializeState() {
        MapRegionController controller = this.mapRegionController;
        GoogleMap googleMap = controller.getGoogleMap();
        // The map may not be ready yet, so clearing it is skipped when none has been set.
        if (googleMap != null) {
            googleMap.clear();
        }
        controller.setGoogleMap(null);
        controller.setCameraState(null);
        controller.setMarker(null);
        controller.setLifecycleOwner(null);
        try {
            // Any failure here, including a binding that is already null, is only logged, so the
            // binding is still released below.
            getBinding().mapView.onDestroy();
        } catch (Throwable th) {
            android.util.Log.w("ElevationFragment", th);
        }
        this.binding = null;
    }

    @Override
    public final void onRestoreViewState(Bundle savedInstanceState) {
        // MapView needs onCreate before the other forwarded lifecycle calls, so this comes before
        // anything else touches the map.
        getBinding().mapView.onCreate(savedInstanceState);
        MapView mapView = getBinding().mapView;
        Intrinsics.checkNotNullExpressionValue(mapView, "mapView");
        MapRegionController controller = this.mapRegionController;
        // Looks up the fragment that hosts mapView and stores it as the controller's lifecycle
        // owner; the coroutine launched next runs against that owner's view lifecycle.
        controller.setLifecycleOwner(FragmentManager.findFragment(mapView));
        BuildersKt.launch(W.f(controller.getLifecycleOwner().getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MapReadyCoroutine(controller, mapView, null));

        // The fragment itself is the chart delegate and the click listener for all six buttons, so
        // one handler receives their clicks.
        getBinding().elevationChart.setDelegate(this);
        getBinding().resetButton.setOnClickListener(this);
        getBinding().retryButton.setOnClickListener(this);
        getBinding().mapTypeButton.setOnClickListener(this);
        getBinding().toggleButton.setOnClickListener(this);
        getBinding().closeButton.setOnClickListener(this);
        getBinding().compassView.setOnClickListener(this);
        StateFlow routeState = getViewModel().getRouteState();
        ElevationPointSelector pointSelector = new ElevationPointSelector(this, null);
        Intrinsics.checkNotNullParameter(routeState, "<this>");
        collectFlow(routeState, (input, continuation) -> InvokeWithInputCoroutineKt.invokeWithInput(input, pointSelector, (kotlin.coroutines.Continuation) continuation));
        collectFlow(getViewModel().getTitleState(), new ChartDataUpdater(this, null));
        ScreenBindingBase rangeBinding = getBinding();
        // The initial value is set before the change listener is added, so restoring the stored
        // preference is not reported back as a user change.
        rangeBinding.rangeSlider.setValue((float) ((Number) getViewModel().getPreferences().getValue()).doubleValue());
        getBinding().rangeSlider.addOnChangeListener(new SliderChangeListener(this, 0));
        getBinding().rangeSlider.setLabelFormatter(new ElevationLabelFormatter(this, 0));
        ScreenBindingBase checkBoxBinding = getBinding();
        // The checkbox is set before its listener is attached, for the same reason as the sliders.
        checkBoxBinding.autoLockCheckBox.setChecked(((Boolean) getViewModel().getElevationSource().getValue()).booleanValue());
        getBinding().autoLockCheckBox.setOnCheckedChangeListener(new ElevationFragmentHolder(this));
        ScreenBindingBase zoomBinding = getBinding();
        int sample = ((Number) getViewModel().getSampleState().getValue()).intValue();
        // The slider shows the stored value shifted by 180.
        zoomBinding.zoomSlider.setValue((float) (sample >= 180 ? sample - 180 : sample + 180));
        getBinding().zoomSlider.addOnChangeListener(new SliderChangeListener(this, 1));
        collectFlow(getViewModel().getElevationSource(), new LoadingStateUpdater(this, null));
        getBinding().zoomSlider.setLabelFormatter(new ElevationLabelFormatter(this, 1));

        collectFlow(getViewModel().getTargetState(), new MapTypeSelectionHandler(this, null));
        collectFlow(getViewModel().getCacheState(), new ElevationUnitsObserver(this, null));
        collectFlow(getViewModel().getMapTypeState(), new MapTypeIconUpdater(this, null));
        collectFlow(getViewModel().getSearchState(), new TargetLatLngDialogLauncher(this, null));
    }

    /**
     * Throws IllegalArgumentException before onCreateView or after initializeState.
     */
    public final ScreenBindingBase getBinding() {
        ScreenBindingBase binding = this.binding;
        if (binding == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return binding;
    }

    @Override
    public final ElevationViewModel2 getViewModel() {
        // The view model is read from the binding, so it is only available while the binding
        // exists and after onCreateView has assigned it.
        ElevationViewModel2 viewModel = getBinding().viewModel;
        if (viewModel == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return viewModel;
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        // Like onSaveInstanceState, a missing binding or a MapView failure is only logged.
        try {
            getBinding().mapView.onLowMemory();
        } catch (Throwable th) {
            android.util.Log.w("ElevationFragment", th);
        }
    }
}
