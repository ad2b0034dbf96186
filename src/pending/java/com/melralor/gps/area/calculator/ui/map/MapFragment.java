package com.melralor.gps.area.calculator.ui.map;

import analytics.EventLogger;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.W;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.g0_2;

import com.google.android.gms.maps.MapView;
import com.melralor.gps.area.calculator.ui.service.LocationService;

import common.CommonUtils;

import config.RemoteConfig;

import databinding.FragmentMapBinding;
import databinding.FragmentMapBindingImpl;

import app.location3.BundleResultHandler;
import app.location3.DialogActionHandler;

import location.LocationServiceHelper;

import app.map.tasks.LocationPermissionTask;
import app.map.tasks.MapButtonClickHandler;
import app.map.tasks.MapFragmentAction;
import app.map.tasks.MapFragmentBase;
import app.map.tasks.MapViewModel;
import app.map.tasks.MeasurementIconCoroutine;
import app.map.tasks.MeasurementResetCoroutine;
import app.map.tasks.RecommendationPromptCoroutine;
import app.map.tasks.ViewRefreshCoroutine;

import mapper.ModelMapper;

import app.map.MeasureState;
import app.map.Resettable;
import app.map.RouteEditor;

import app.measure.ActionRunner;

import app.measurement.model.LocationState;
import app.measurement.model.MapMode;
import app.measurement.model.MapModeKind;
import app.measurement.model.MapState;
import app.measurement.model.MeasurementPoints;
import app.measurement.model.MeasurementUnits;

import app.navigation.DeepLinkBuilder;

import location.reader.LocationReaderManager;

import routing.RoutingController;

import app.orientation.InvokeWithInputCoroutine;
import app.orientation.Navigation;
import app.orientation.OrientationMode;
import app.orientation.ScreenKey;

import services.FragmentServices;

import app.cache.PreferenceKeys;

import uimodel.DetailInfo;

import views.DialogUtils;

import w0.z_2;

public final class MapFragment extends MapFragmentBase<MapViewModel> implements Resettable {
    public F2.c_2 dataStore;
    public LocationServiceHelper locationServiceHelper;
    public DeepLinkBuilder deepLinkBuilder;
    public RouteEditor mapManager;
    public RemoteConfig remoteConfig;
    public EventLogger eventLogger;
    public LocationReaderManager locationReaderManager;
    public MeasureState mapStateHolder;
    public ModelMapper modelMapper;
    public RoutingController routing;
    public FragmentServices services;
    public FragmentMapBinding binding;

    @Override
    public final View I(LayoutInflater inflater, ViewGroup group) {
        // Static reads that force class initialization
        int initMarker = FragmentMapBinding.initMarker;
        DataBinderMapperImpl binderMapper = k0.c_2.a;
        FragmentMapBinding inflated = (FragmentMapBinding) k0.g_2.f(inflater, 2131558472, group, false, null);
        g0_2 store = k();
        e0_2 factory = h();
        A0.d_2 extras = i();
        A0.f_2 provider = new A0.f_2(store, factory, extras);
        n8.d_2 modelClass = n8.r_2.a(MapViewModelImpl.class);
        // Local or anonymous classes have no name to build the ViewModelProvider key from.
        String className = V.c_2.r(modelClass);
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        MapViewModel viewModel = (MapViewModel) provider.u("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
        FragmentMapBindingImpl bindingImpl = (FragmentMapBindingImpl) inflated;
        bindingImpl.viewModel = viewModel;
        synchronized (bindingImpl) {
            // Bit 4 marks the view model here. reset uses bit 2 for the detail item.
            bindingImpl.dirtyFlags |= 4L;
        }
        bindingImpl.a(3);
        bindingImpl.k();
        inflated.m(x());
        binding = inflated;
        View root = getBinding().d;
        return root;
    }

    @Override
    public final void O() {
        // Background tracking continues only if the map is in a running location mode and the
        // work-in-background preference is on.
        super.O();
        MapState state = getMapManager().saveState();
        MapMode mode = state != null ? state.mapMode : null;

        boolean isListening = mode instanceof LocationState && ((LocationState) mode).running;
        if (!isListening) {
            return;
        }

        boolean shouldWorkInBackground = PreferenceKeys.readWorkInBackground(((G2.d_2) dataStore).b());
        if (!shouldWorkInBackground) {
            return;
        }

        LocationServiceHelper serviceHelper = locationServiceHelper;
        Context context = serviceHelper.context;

        // The service is started only if it is not already running and fine location is granted.
        if (!serviceHelper.isServiceRunning() && CommonUtils.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            try {
                Intent intent = new Intent(context, LocationService.class);
                intent.setAction("start");
                // From API 26 the platform limits plain startService for apps in the background,
                // so a separate start path is used there.
                if (Build.VERSION.SDK_INT >= 26) {
                    O.c_2.r(context, intent);
                } else {
                    context.startService(intent);
                }
                Log.d("halo_map_area", a8.h_2.f0(new Object[]{"startService"}, ", ", 62));
            } catch (Throwable e) {
                v6.u0_2.p(e);
            }
        }
    }

    @Override
    public final void P() {
        super.P();
        // Whatever O started is stopped here, and again in onDestroyView.
        locationServiceHelper.stopLocationService();
    }

    @Override
    public final void reset() {
        MapState state = getMapManager().saveState();
        // The snapshot is kept in mapStateHolder so onViewCreated can restore it after the view is
        // rebuilt.
        mapStateHolder.mapState = state;

        MapMode mode = state != null ? state.mapMode : null;
        boolean isLocation = mode instanceof LocationState;
        LocationState locationState = isLocation ? (LocationState) mode : null;
        // Undo and redo are disabled while tracking runs, so recorded points cannot be edited
        // mid-track.
        boolean isListening = (locationState != null && locationState.running);
        boolean isDefault = state == null;

        Integer iconResId = null;

        // Default mode gets one icon. A location mode picks one of two icons by its running flag.
        // Any other mode gets none.
        if (n8.g_2.a(mode, MapModeKind.DEFAULT)) {
            iconResId = 2131230845;
        } else if (isLocation) {
            iconResId = ((LocationState) mode).running ?
                    2131231042 :
                    2131231044;
        }

        View forwardButton = getBinding().forwardButton;
        forwardButton.setEnabled(!isListening && getMapManager().canRedo());

        View backButton = getBinding().backButton;
        backButton.setEnabled(!isListening && getMapManager().canUndo());

        View actionButton = getBinding().actionButton;
        actionButton.setVisibility(!isDefault ? View.VISIBLE : View.GONE);
        if (iconResId != null) {
            getBinding().actionButton.setIconResource(iconResId);
        }

        View primaryActionButton = getBinding().actionButton;
        // This later call decides: the action button shows only when an icon was chosen above.
        primaryActionButton.setVisibility(iconResId != null ? View.VISIBLE : View.GONE);

        View fwdBtn = getBinding().forwardButton;
        // With no saved state, back and forward hide and the two measure buttons show. Otherwise
        // the reverse holds.
        fwdBtn.setVisibility(isDefault ? View.GONE : View.VISIBLE);

        View bckBtn = getBinding().backButton;
        bckBtn.setVisibility(isDefault ? View.GONE : View.VISIBLE);

        View measureAreaButton = getBinding().measureAreaButton;
        measureAreaButton.setVisibility(isDefault ? View.VISIBLE : View.GONE);

        View measureDistanceButton = getBinding().measureDistanceButton;
        measureDistanceButton.setVisibility(isDefault ? View.VISIBLE : View.GONE);

        FragmentMapBinding currentBinding = getBinding();
        ModelMapper mapper = modelMapper;

        // A null state gives null points. Units come from the latest value of the single-event
        // flow.
        DetailInfo detailInfo = mapper.toDetailInfo(
                state != null ? new MeasurementPoints(state.points, state.measurementMode) : null,
                (MeasurementUnits) getViewModel().getSingleEvent().getValue()
        );
        FragmentMapBindingImpl bindingImpl = (FragmentMapBindingImpl) currentBinding;
        bindingImpl.item = detailInfo;
        // Bit 2 marks the detail item.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 2L;
        }
        bindingImpl.a(2);
        bindingImpl.k();
        getBinding().d();
    }

    @Override
    public final ScreenKey getScreenKey() {
        return new Navigation("MapView", Integer.valueOf(2131689475), OrientationMode.SmallScreenPortrait);
    }

    @Override
    public final void onItemSelected(int id) {
        x8.x_2.p(W.f(x()), null, new MapButtonClickHandler(this, id, null), 3);
    }

    @Override
    public final void onDestroyView() {
        // The map is released and the service stopped before the binding is dropped. After this,
        // getBinding throws.
        getMapManager().release();
        locationServiceHelper.stopLocationService();
        binding = null;
    }

    @Override
    public final void onViewCreated(Bundle bundle) {
        getBinding().forwardButton.setOnClickListener(this);
        getBinding().backButton.setOnClickListener(this);
        getBinding().actionButton.setOnClickListener(this);
        getBinding().measureAreaButton.setOnClickListener(this);
        getBinding().measureDistanceButton.setOnClickListener(this);
        getBinding().helpButton.setOnClickListener(this);
        getBinding().closeButton.setOnClickListener(this);
        getBinding().compassView.setOnClickListener(this);
        getBinding().zoomOutButton.setOnClickListener(this);

        FragmentMapBinding textBinding = getBinding();
        TextView latitudeText = getBinding().latitudeText;
        DialogUtils.applyToViews(this,
                a8.j_2.A0(new TextView[]{
                        textBinding.headingText,
                        latitudeText}));

        RouteEditor manager = getMapManager();
        MapView mapView = getBinding().mapView;
        manager.attach(mapView, this);

        // Restore runs after attach, so the saved state is applied to the newly attached map view.
        MapState savedState = mapStateHolder.mapState;
        if (savedState != null) {
            getMapManager().restoreState(savedState);
        }

        getBinding().zoomInButton.setOnClickListener(this);
        getBinding().settingsButton.setOnClickListener(this);
        getBinding().compassModeButton.setOnClickListener(this);

        FragmentMapBinding binding2 = getBinding();
        // Read after any restore, so the icon reflects the restored map type.
        int mapTypeResId = getMapManager().getMapTypeIconRes();
        binding2.settingsButton.setImageResource(mapTypeResId);

        RoutingController resetRouting = getRouting();
        ActionRunner resetAction = new ActionRunner(1, this);
        DialogActionHandler resetHandler = new DialogActionHandler(22, resetAction);
        z_2 resetFragment = resetRouting.fragment;
        BundleResultHandler resetResult = new BundleResultHandler(resetHandler, 2);
        // Each dialog result is registered under its own key on routing.fragment. Renaming a key
        // here must match the dialog that sends it.
        W5.p.M(resetFragment, "ResetConfirmDialog", new BundleResultHandler(resetResult, 1));

        RoutingController nameRouting = getRouting();
        MapFragmentAction nameAction = new MapFragmentAction(this, 0);
        DialogActionHandler nameHandler = new DialogActionHandler(18, nameAction);
        z_2 nameFragment = nameRouting.fragment;
        BundleResultHandler nameResult = new BundleResultHandler(nameHandler, 3);
        W5.p.M(nameFragment, "NewNameDialog", new BundleResultHandler(nameResult, 1));
        observeFlow(getViewModel().getEventFlow(), new RecommendationPromptCoroutine(this, null));

        RoutingController modeRouting = getRouting();
        DialogActionHandler modeAction = new DialogActionHandler(5, this);
        DialogActionHandler modeHandler = new DialogActionHandler(23, modeAction);
        z_2 modeFragment = modeRouting.fragment;
        BundleResultHandler modeResult = new BundleResultHandler(modeHandler, 0);
        W5.p.M(modeFragment, "MapModeDialog", new BundleResultHandler(modeResult, 1));

        A8.t_2 primaryFlow = getViewModel().getPrimaryFlow();
        MeasurementResetCoroutine resetCoroutine = new MeasurementResetCoroutine(this, null);
        observeFlow(primaryFlow,
                new InvokeWithInputCoroutine(resetCoroutine, null));
        observeFlow(getViewModel().getSecondaryFlow(), new MeasurementIconCoroutine(this, null));
        observeFlow(getViewModel().getSingleEvent(), new ViewRefreshCoroutine(this, null));

        // Runs once at the end so the buttons match the restored state before any flow emits.
        reset();
    }

    @Override
    public final MapView getMapView() {
        MapView mapView = getBinding().mapView;
        return mapView;
    }

    public final RouteEditor getMapManager() {
        RouteEditor manager = mapManager;
        return manager;
    }

    public final RoutingController getRouting() {
        RoutingController controller = routing;
        return controller;
    }

    public final FragmentMapBinding getBinding() {
        FragmentMapBinding current = binding;
        if (current == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return current;
    }

    @Override
    public final MapViewModel getViewModel() {
        MapViewModel viewModel = getBinding().viewModel;
        if (viewModel == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return viewModel;
    }

    /**
     * Adds a point only while location tracking runs and the editor accepts another point.
     * Otherwise it does nothing.
     */
    public final void addCurrentLocationIfNeeded() {
        MapState state = getMapManager().saveState();
        MapMode mode = state != null ? state.mapMode : null;
        if (!(mode instanceof LocationState) || !((LocationState) mode).running) {
            return;
        }
        RouteEditor manager = getMapManager();
        if (manager.canAddPoint()) {
            manager.addCurrentLocation();
        }
    }

    /**
     * The callback is handed to the task unchanged, and the task runs asynchronously after this
     * returns.
     */
    public static void startLocationPermissionTask(MapFragment fragment, m8.l_2 callback) {
        x8.x_2.p(
                W.f(fragment.x()),
                null, new LocationPermissionTask(fragment, false, callback, null), 3);
    }
}
