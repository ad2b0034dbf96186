/*
 * Map measuring screen: onCreateView inflates the compass-screen binding and attaches the
 * MapViewModelImpl, and onRestoreViewState attaches the RouteEditor to the MapView, restores the
 * MapState kept in mapStateHolder, wires clicks, registers dialog result listeners and collects
 * the view model's flows before calling reset. reset takes a fresh snapshot from the editor,
 * stores it back in mapStateHolder and derives every button's state and the detail panel from it.
 * onPause starts the location service only while location mode is running and the
 * work-in-background preference is on, and onResume stops it again. initializeState releases the
 * editor, stops the service and drops the binding.
 */
package com.melralor.gps.area.calculator.ui.map;

import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.dynamiclink.FirebaseBridge;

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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.gms.maps.MapView;
import com.melralor.gps.area.calculator.ui.service.LocationService;

import ads2.AdvertViewer;
import app.prefs.PreferenceStore;
import app.prefs.PrefsStore;
import recommendations.RecommendationLib;

import app.binding.CompassScreenBinding;
import app.binding.CompassScreenBindingImpl;

import app.location3.BundleResultHandler;
import app.location3.DialogActionHandler;

import locationservice.LocationServiceHelper;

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

import app.orientation.Navigation;
import app.orientation.OrientationMode;
import app.orientation.ScreenKey;

import services.FragmentServices;

import app.cache.PreferenceKeys;

import F7.DetailInfo;

import dialogs.DialogUtils;

import kotlin.collections.ArraysKt;


public final class MapFragment extends MapFragmentBase<MapViewModel> implements Resettable {
    public PrefsStore dataStore;
    public LocationServiceHelper locationServiceHelper;
    public DeepLinkBuilder deepLinkBuilder;
    public RouteEditor mapManager;
    public AdvertViewer advertViewer;
    public RecommendationLib recommendationViewer;
    public app.permission.PermissionRequest permissionHandler;
    public FirebaseBridge eventLogger;
    public LocationReaderManager locationReaderManager;
    /**
     * Carries the snapshot written by reset to the next onRestoreViewState.
     */
    public MeasureState mapStateHolder;
    public ModelMapper modelMapper;
    public RoutingController routing;
    public FragmentServices services;
    /**
     * Non-null between onCreateView and initializeState; getBinding throws while it is null.
     */
    public CompassScreenBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        // Static reads that force class initialization
        int initMarker = CompassScreenBinding.bindingIndex;
        androidx.databinding.DataBinderMapper binderMapper = k0.c_2.a;
        CompassScreenBinding inflated = (CompassScreenBinding) k0.g_2.f(inflater, 2131558472, group, false, null);
        ViewModelStore store = getViewModelStore();
        Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        Class<MapViewModelImpl> modelClass = MapViewModelImpl.class;
        String className = modelClass.getCanonicalName();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Keyed by the canonical class name under the default prefix, so a recreated view gets the
        // same view model from this fragment's store.
        MapViewModel viewModel = (MapViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
        CompassScreenBindingImpl bindingImpl = (CompassScreenBindingImpl) inflated;
        // getViewModel reads the view model from here, so it must be set before any flow
        // collection or reset.
        bindingImpl.viewModel = viewModel;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 4L;
        }
        bindingImpl.a(3);
        bindingImpl.k();
        inflated.m(getViewLifecycleOwner());
        binding = inflated;
        View root = getBinding().d;
        return root;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The snapshot may be null; null, a non-location mode or a stopped location mode all end
        // the method without starting anything.
        MapState state = getMapManager().saveState();
        MapMode mode = state != null ? state.mapMode : null;

        boolean isListening = mode instanceof LocationState && ((LocationState) mode).running;
        if (!isListening) {
            return;
        }

        // The preference is read from a snapshot of the store at pause time.
        boolean shouldWorkInBackground = PreferenceKeys.readWorkInBackground(((PreferenceStore) dataStore).snapshot());
        if (!shouldWorkInBackground) {
            return;
        }

        LocationServiceHelper serviceHelper = locationServiceHelper;
        Context context = serviceHelper.context;

        // Starts only if the service is not already running and fine location is granted (0 is
        // PERMISSION_GRANTED), so repeated pauses do not start it twice.
        if (!serviceHelper.isServiceRunning() && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            try {
                Intent intent = new Intent(context, LocationService.class);
                intent.setAction("start");
                // From API 26 a service started from the background must go through
                // startForegroundService.
                if (Build.VERSION.SDK_INT >= 26) {
                    ContextCompat.startForegroundService(context, intent);
                } else {
                    context.startService(intent);
                }
                Log.d("halo_map_area", ArraysKt.joinToString(new Object[]{"startService"}, ", ", "", "", -1, "...", null));
            } catch (Throwable e) {
                // Any start failure is wrapped and discarded, leaving the fragment paused without
                // the service.
                ResultKt.createFailure(e);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the background service never outlives the screen's return to
        // the foreground.
        locationServiceHelper.stopLocationService();
    }

    @Override
    public final void reset() {
        MapState state = getMapManager().saveState();
        // Storing the snapshot here is what lets onRestoreViewState restore the same route after
        // the view is recreated.
        mapStateHolder.mapState = state;

        MapMode mode = state != null ? state.mapMode : null;
        boolean isLocation = mode instanceof LocationState;
        LocationState locationState = isLocation ? (LocationState) mode : null;
        boolean isListening = (locationState != null && locationState.running);
        boolean isDefault = state == null;

        Integer iconResId = null;

        // DEFAULT mode gets one icon, a location mode gets a running or stopped icon, and any
        // other mode gets none.
        if (kotlin.jvm.internal.Intrinsics.areEqual(mode, MapModeKind.DEFAULT)) {
            iconResId = 2131230845;
        } else if (isLocation) {
            iconResId = ((LocationState) mode).running ?
                    2131231042 :
                    2131231044;
        }

        View forwardButton = getBinding().forwardButton;
        // While location recording runs, undo and redo stay disabled even if the editor has
        // history.
        forwardButton.setEnabled(!isListening && getMapManager().canRedo());

        View backButton = getBinding().backButton;
        backButton.setEnabled(!isListening && getMapManager().canUndo());

        View actionButton = getBinding().actionButton;
        actionButton.setVisibility(!isDefault ? View.VISIBLE : View.GONE);
        if (iconResId != null) {
            getBinding().actionButton.setIconResource(iconResId);
        }

        View primaryActionButton = getBinding().actionButton;
        // This overrides the visibility set just above, so the action button's final visibility
        // depends only on whether an icon was chosen. With a null snapshot, mode is null, no icon
        // is chosen, the action, forward and back buttons are hidden and both measure buttons are
        // shown.
        primaryActionButton.setVisibility(iconResId != null ? View.VISIBLE : View.GONE);

        View fwdBtn = getBinding().forwardButton;
        fwdBtn.setVisibility(isDefault ? View.GONE : View.VISIBLE);

        View bckBtn = getBinding().backButton;
        bckBtn.setVisibility(isDefault ? View.GONE : View.VISIBLE);

        View measureAreaButton = getBinding().measureAreaButton;
        measureAreaButton.setVisibility(isDefault ? View.VISIBLE : View.GONE);

        View measureDistanceButton = getBinding().measureDistanceButton;
        measureDistanceButton.setVisibility(isDefault ? View.VISIBLE : View.GONE);

        CompassScreenBinding currentBinding = getBinding();
        ModelMapper mapper = modelMapper;

        // With no snapshot the mapper gets null points; the units come from the current value of
        // the single-event flow.
        DetailInfo detailInfo = mapper.toDetailInfo(
                state != null ? new MeasurementPoints(state.points, state.measurementMode) : null,
                (MeasurementUnits) getViewModel().getSingleEvent().getValue()
        );
        CompassScreenBindingImpl bindingImpl = (CompassScreenBindingImpl) currentBinding;
        // The new detail item goes onto the binding and its dirty bit is set under the binding's
        // monitor.
        bindingImpl.item = detailInfo;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 2L;
        }
        bindingImpl.a(2);
        bindingImpl.k();
        getBinding().d();
    }

    @Override
    public final ScreenKey getSessionKey() {
        // The screen key also carries the map menu and a small-screen portrait orientation.
        return new Navigation("MapView", Integer.valueOf(com.melralor.gps.area.calculator.R.menu.menu_map), OrientationMode.SmallScreenPortrait);
    }

    @Override
    public final void onMenuItemIdSelected(int id) {
        // The menu id is handled by a MapButtonClickHandler coroutine launched against the view
        // lifecycle owner.
        BuildersKt.launch(W.f(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new MapButtonClickHandler(this, id).invoke((kotlin.coroutines.Continuation) continuation));
    }

    @Override
    public final void initializeState() {
        // The editor and service are shut down before the binding is cleared, while the binding is
        // still readable.
        getMapManager().release();
        locationServiceHelper.stopLocationService();
        binding = null;
    }

    @Override
    public final void onRestoreViewState(Bundle bundle) {
        getBinding().forwardButton.setOnClickListener(this);
        getBinding().backButton.setOnClickListener(this);
        getBinding().actionButton.setOnClickListener(this);
        getBinding().measureAreaButton.setOnClickListener(this);
        getBinding().measureDistanceButton.setOnClickListener(this);
        getBinding().helpButton.setOnClickListener(this);
        getBinding().closeButton.setOnClickListener(this);
        getBinding().compassView.setOnClickListener(this);
        getBinding().zoomOutButton.setOnClickListener(this);

        CompassScreenBinding textBinding = getBinding();
        TextView latitudeText = getBinding().latitudeText;
        // Sets up the heading and latitude text views through DialogUtils.
        DialogUtils.setupChips(this,
                ArraysKt.asList(new TextView[]{
                        textBinding.headingText,
                        latitudeText}));

        RouteEditor manager = getMapManager();
        MapView mapView = getBinding().mapView;
        // The editor must be attached to the MapView before restoreState is given the saved
        // snapshot.
        manager.attach(mapView, this);

        MapState savedState = mapStateHolder.mapState;
        if (savedState != null) {
            // With no stored snapshot the editor keeps whatever state attach left it in.
            getMapManager().restoreState(savedState);
        }

        getBinding().zoomInButton.setOnClickListener(this);
        getBinding().mapTypeButton.setOnClickListener(this);
        getBinding().compassModeButton.setOnClickListener(this);

        CompassScreenBinding binding2 = getBinding();
        int mapTypeResId = getMapManager().mapTypeIcon();
        binding2.mapTypeButton.setImageResource(mapTypeResId);

        RoutingController resetRouting = getRouting();
        ActionRunner resetAction = new ActionRunner(1, this);
        DialogActionHandler resetHandler = new DialogActionHandler(22, resetAction);
        Fragment resetFragment = resetRouting.fragment;
        BundleResultHandler resetResult = new BundleResultHandler(resetHandler, 2);
        // Each dialog key gets its own nested handler chain, all ending in the same outer
        // BundleResultHandler with 1.
        FragmentKt.setFragmentResultListener(resetFragment, "ResetConfirmDialog", (kotlin.jvm.functions.Function2) new BundleResultHandler(resetResult, 1));

        RoutingController nameRouting = getRouting();
        MapFragmentAction nameAction = new MapFragmentAction(this, 0);
        DialogActionHandler nameHandler = new DialogActionHandler(18, nameAction);
        Fragment nameFragment = nameRouting.fragment;
        BundleResultHandler nameResult = new BundleResultHandler(nameHandler, 3);
        FragmentKt.setFragmentResultListener(nameFragment, "NewNameDialog", (kotlin.jvm.functions.Function2) new BundleResultHandler(nameResult, 1));
        // Events from the view model drive the recommendation prompt.
        collectFlow(getViewModel().getEventFlow(), new RecommendationPromptCoroutine(this, null));

        RoutingController modeRouting = getRouting();
        DialogActionHandler modeAction = new DialogActionHandler(5, this);
        DialogActionHandler modeHandler = new DialogActionHandler(23, modeAction);
        Fragment modeFragment = modeRouting.fragment;
        BundleResultHandler modeResult = new BundleResultHandler(modeHandler, 0);
        FragmentKt.setFragmentResultListener(modeFragment, "MapModeDialog", (kotlin.jvm.functions.Function2) new BundleResultHandler(modeResult, 1));

        kotlinx.coroutines.flow.StateFlow primaryFlow = getViewModel().getPrimaryFlow();
        MeasurementResetCoroutine resetCoroutine = new MeasurementResetCoroutine(this, null);
        // The same MeasurementResetCoroutine object serves this collector and the one launched
        // below; collectLatest cancels an unfinished call when a newer value arrives.
        collectFlow(primaryFlow,
                resetCoroutine);
        // Also collected while stopped: the location service runs in the background only with "Work in background" on
        // (onPause), and while it runs each fix is added as it comes, not only the newest on return.
        BuildersKt.launch(W.f(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> kotlinx.coroutines.flow.FlowKt.collectLatest((kotlinx.coroutines.flow.Flow) primaryFlow,
                (location, c) -> locationServiceHelper.isServiceRunning() ? resetCoroutine.invoke(location, c) : kotlin.Unit.INSTANCE, (kotlin.coroutines.Continuation) continuation));
        // Secondary values update the measurement icon through MeasurementIconCoroutine.
        collectFlow(getViewModel().getSecondaryFlow(), new MeasurementIconCoroutine(this, null));
        // Unit changes refresh the view through ViewRefreshCoroutine.
        collectFlow(getViewModel().getSingleEvent(), new ViewRefreshCoroutine(this, null));

        // Called last so buttons and details reflect the restored state once all listeners are in
        // place.
        reset();
    }

    public final MapView getMapView() {
        MapView mapView = getBinding().mapView;
        return mapView;
    }

    /**
     * Unlike getBinding this returns the field without a null check.
     */
    public final RouteEditor getMapManager() {
        RouteEditor manager = mapManager;
        return manager;
    }

    /**
     * Same object as getMapManager.
     */
    public final RouteEditor routeEditor() {
        return getMapManager();
    }

    public final RoutingController getRouting() {
        RoutingController controller = routing;
        return controller;
    }

    /**
     * Throws IllegalArgumentException rather than returning null when called outside the view's
     * lifetime.
     */
    public final CompassScreenBinding getBinding() {
        CompassScreenBinding current = binding;
        if (current == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return current;
    }

    @Override
    public final MapViewModel getViewModel() {
        // Read from the binding, so it depends on onCreateView having attached it.
        MapViewModel viewModel = getBinding().viewModel;
        if (viewModel == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return viewModel;
    }

    public final void addCurrentLocationIfNeeded() {
        // Adds a point only while location mode is running and the editor accepts one more; a
        // stopped or non-location mode does nothing.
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
     * Runs a LocationPermissionTask with false and the given callback against the fragment's view
     * lifecycle owner, so the fragment must have a view when this is called.
     */
    public static void startLocationPermissionTask(MapFragment fragment, kotlin.jvm.functions.Function1 callback) {
        BuildersKt.launch(
                W.f(fragment.getViewLifecycleOwner()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LocationPermissionTask(fragment, false, callback, null));
    }
}
