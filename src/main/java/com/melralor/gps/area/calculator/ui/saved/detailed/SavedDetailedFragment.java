/*
 * Shows one saved measurement on a map, with its details and a list of its points. onCreateView
 * inflates the layout and stores a SavedDetailedViewModelImpl in the binding. onRestoreViewState
 * wires the buttons, attaches the RouteEditor to the map view, loads the map state from the shared
 * MeasureState, registers the unsaved-changes listener and back handling, then draws through
 * reset. reset is the central redraw: it reads the editor's state, writes it back into
 * MeasureState, and refreshes buttons, details and the point list; it runs again on every settings
 * emission. When MeasureState.state is null, the screen pops itself.
 */
package com.melralor.gps.area.calculator.ui.saved.detailed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;

import app.navigation.DeepLinkBuilder;

import F7.DetailInfo;
import model.TextInfo;

import detailedui.BaseDetailFragment;
import app.detail.save.DetailViewModel;
import detailedui.DetailedAdapter;
import app.detail.save.DetailedClickHandler;
import app.location3.DialogActionHandler;
import app.permission.PermissionRequest;
import app.detail.save.TakeScreenshotJob;

import androidx.fragment.app.FragmentKt;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.lifecycle.W;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import ads2.AdvertViewer;

import app.binding.BaseBinding;
import app.binding.PlaceDetailBinding;

import app.measurement.model.MapState;
import app.measurement.model.MeasurementPoints;
import app.measurement.model.Measurement;
import app.measurement.model.MeasurementUnits;
import app.measurement.model.SecondaryState;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import com.melralor.gps.area.calculator.R;

import app.orientation.ScreenKey;
import app.orientation.Navigation;
import app.orientation.OrientationMode;

import app.dynamiclink.FirebaseBridge;

import kotlin.jvm.internal.Intrinsics;

import app.map.MeasureState;
import app.map.Resettable;
import app.map.RouteEditor;



import collections.CollectionUtils;
import collections.ListUtils;

import dialogs.DialogUtils;

import app.location.model.LatLng2;
import app.location.model.LatLng3;
import app.location.model.CoordinateFormat;


import mapper.ModelMapper;


import routing.RoutingController;

import app.util.AppHelpersKt;

import androidx.lifecycle.viewmodel.CreationExtras;


/**
 * The fields used here (mapManager, mapStateHolder, routing, modelMapper and the adapter) are
 * checked on use and throw an uninitialized-property exception naming the unset field.
 */
public final class SavedDetailedFragment extends BaseDetailFragment<DetailViewModel> implements Resettable {
    public DetailedAdapter savedDetailedRecycleViewAdapter;
    public FirebaseBridge eventLogger;
    public PermissionRequest locationPermissionHandler;
    public DeepLinkBuilder deepLinkBuilder;
    public MeasureState mapStateHolder;
    public RouteEditor mapManager;
    public AdvertViewer advertViewer;
    public RoutingController routing;
    public BaseBinding binding;
    public ModelMapper modelMapper;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Static reads left by the generated binding code; the values are not used.
        int bindingIndex = BaseBinding.bindingIndex;
        DataBinderMapper mapper = k0.c_2.a;
        // Inflated without attaching; the fragment framework adds the returned root to group.
        BaseBinding baseBinding = (BaseBinding) k0.g_2.f(inflater, 2131558474, group, false, null);
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider tileCache = new ViewModelProvider(store, factory, extras);
        // The canonical name comes straight from the Class here, unlike the list screen's KClass
        // path. The rule is the same: anonymous and local classes have none.
        Class<SavedDetailedViewModelImpl> modelClass = SavedDetailedViewModelImpl.class;
        String canonicalName = modelClass.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Uses the same default-key form as ViewModelProvider, so this store keeps returning the
        // same instance of the class.
        DetailViewModel viewModel = (DetailViewModel) tileCache.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), modelClass);
        PlaceDetailBinding placeDetailBinding = (PlaceDetailBinding) baseBinding;
        // The binding is the only holder of the view model; getViewModel reads it from here.
        placeDetailBinding.viewModel = viewModel;
        synchronized (placeDetailBinding) {
            placeDetailBinding.dirtyFlags |= 8L;
        }
        placeDetailBinding.notifyPropertyChanged(3);
        placeDetailBinding.requestRebind();
        // With the view lifecycle as owner, layout bindings to observable data stop updating once
        // the view is destroyed.
        baseBinding.setLifecycleOwner(getViewLifecycleOwner());
        binding = baseBinding;
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void reset() {
        // A null editor state makes reset a no-op: nothing below is refreshed.
        MapState mapState = getRouteEditor().saveState();
        if (mapState == null) {
            return;
        }
        MeasureState measureState = getMeasureStateHolder();
        SecondaryState secondaryState = getMeasureStateHolder().state;
        // The editor's state is copied into the shared MeasureState so that saveMeasurement later
        // reads the edited points. If there was no shared state, it stays null.
        measureState.state = secondaryState != null ? SecondaryState.copy$default(secondaryState, null, mapState, 1) : null;
        // Button enablement is recomputed on every reset, so it follows the editor after each
        // change that passes through here.
        getBinding().clearButton.setEnabled(getRouteEditor().canRedo());
        getBinding().startButton.setEnabled(getRouteEditor().canUndo());
        BaseBinding baseBinding = getBinding();
        ModelMapper mapper = this.modelMapper;
        if (mapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("modelMapper");
            throw null;
        }
        // Details use the settings flow's value at this moment; unit changes arrive through the
        // collector in onRestoreViewState, which calls reset again.
        DetailInfo detailInfo = mapper.mapDetails(new MeasurementPoints(mapState.points, mapState.measurementMode), getViewModel().getSettingsFlow().getValue());
        PlaceDetailBinding placeDetailBinding = (PlaceDetailBinding) baseBinding;
        placeDetailBinding.item = detailInfo;
        synchronized (placeDetailBinding) {
            placeDetailBinding.dirtyFlags |= 4L;
        }
        placeDetailBinding.notifyPropertyChanged(2);
        placeDetailBinding.requestRebind();
        // executePendingBindings applies the new item right away instead of on the next frame.
        getBinding().executePendingBindings();
        Iterable points = (Iterable) mapState.points;
        // The capacity is the point count when points is a collection, otherwise 10.
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(points, 10));
        for (LatLng latLng : (Iterable<LatLng>) points) {
            if (this.modelMapper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("modelMapper");
                throw null;
            }
            Intrinsics.checkNotNullParameter(latLng, "latLng");
            // Each point is formatted with CoordinateFormat.Default; TextInfo keeps the formatted
            // latitude and longitude plus the original LatLng.
            LatLng2 latLng2 = new LatLng2(latLng.latitude, latLng.longitude);
            LatLng3 projected = CoordinateFormat.Default.format(latLng2);
            list.add(new TextInfo(projected.latitude, projected.longitude, latLng));
        }
        DetailedAdapter recyclerAdapter = savedDetailedRecycleViewAdapter;
        if (recyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("savedDetailedRecycleViewAdapter");
            throw null;
        }
        // The whole list is rebuilt on every reset, in the same order as the editor's points.
        recyclerAdapter.submitList(list);
        SecondaryState currentState = getMeasureStateHolder().state;
        Measurement record;
        if (currentState != null) {
            record = currentState.savedMeasurementWithPoints;
        } else {
            record = null;
        }
        if (record != null) {
            // Reached only when the shared state carries a saved measurement; TakeScreenshotJob
            // variant 1 goes with the removeArea call.
            getViewModel().removeArea(record, new TakeScreenshotJob(1, this));
        }
    }

    @Override
    public final ScreenKey getSessionKey() {
        // This key adds an orientation mode, SmallScreenPortrait, which the list screen's key
        // leaves null.
        return new Navigation("SavedDetailedView", Integer.valueOf(R.menu.menu_saved_detailed), OrientationMode.SmallScreenPortrait);
    }

    @Override
    public final void onMenuItemIdSelected(int request) {
        // Each menu click starts its own coroutine, running DetailedClickHandler with the item id.
        BuildersKt.launch(W.f(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DetailedClickHandler(this, request).run((Continuation) continuation));
    }

    @Override
    public final void initializeState() {
        // The editor was attached to the binding's map view, so it is released in the same step
        // that drops the binding. Afterwards getBinding, getViewModel and getMapView throw.
        getRouteEditor().release();
        binding = null;
    }

    @Override
    public final void onRestoreViewState(Bundle bundle) {
        // The fragment itself handles the clicks of all eight buttons.
        getBinding().clearButton.setOnClickListener(this);
        getBinding().startButton.setOnClickListener(this);
        getBinding().routeButton.setOnClickListener(this);
        getBinding().centerButton.setOnClickListener(this);
        getBinding().mapTypeButton.setOnClickListener(this);
        getBinding().backButton.setOnClickListener(this);
        getBinding().zoomInButton.setOnClickListener(this);
        getBinding().zoomOutButton.setOnClickListener(this);
        BaseBinding baseBinding = getBinding();
        TextView descriptionText = getBinding().distanceText;
        DialogUtils.setupChips(this, ListUtils.listOf(new TextView[]{baseBinding.timeText, descriptionText}));
        RouteEditor routeEditor = getRouteEditor();
        MapView mapView = getBinding().mapView;
        Intrinsics.checkNotNullExpressionValue(mapView, "mapView");
        // attach runs before the state check below, so the editor is attached even when the screen
        // pops back right away.
        routeEditor.attach(mapView, this);
        // Without shared state there is nothing to show: the screen pops, and the rest of setup,
        // including listeners and collectors, is skipped.
        SecondaryState secondaryState = getMeasureStateHolder().state;
        if (secondaryState == null) {
            AppHelpersKt.findNavController(this).popBackStack();
            return;
        }
        // The editor must hold the shared map state before the first reset, which reads it back
        // through saveState.
        getRouteEditor().restoreState(secondaryState.mapState);
        BaseBinding iconBinding = getBinding();
        int iconRes = getRouteEditor().mapTypeIcon();
        iconBinding.mapTypeButton.setImageResource(iconRes);
        RoutingController routingController = routing;
        if (routingController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("routing");
            throw null;
        }
        DetailedClickHandler unsavedChangesHandler = new DetailedClickHandler(this, 0);
        androidx.fragment.app.Fragment fragment = routingController.fragment;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The listener ignores the result bundle: any result under this key launches the
        // unsaved-changes handler. It is registered on the routing fragment's parent
        // FragmentManager and replaces an earlier listener for the same key.
        FragmentKt.setFragmentResultListener(fragment, "UnsavedChangesDialog", (key, result) -> {
            BuildersKt.launch(W.f(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> unsavedChangesHandler.run((Continuation) continuation));
            return Unit.INSTANCE;
        });
        RecyclerView recyclerView = getBinding().pointList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        DetailedAdapter adapter = savedDetailedRecycleViewAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("savedDetailedRecycleViewAdapter");
            throw null;
        }
        DialogUtils.setAdapter(recyclerView, adapter);
        DetailedAdapter recyclerAdapter = savedDetailedRecycleViewAdapter;
        if (recyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("savedDetailedRecycleViewAdapter");
            throw null;
        }
        // DialogActionHandler variant 6 receives row clicks, with this fragment as target.
        recyclerAdapter.clickListener = new DialogActionHandler(6, this);
        // New units redraw the details.
        collectFlow(getViewModel().getSettingsFlow(), (units, continuation) -> {
            reset();
            return Unit.INSTANCE;
        });
        // reset is also called directly here, so the screen is drawn once without depending on
        // when the collector first delivers.
        reset();
        DetailedClickHandler backHandler = new DetailedClickHandler(this, 1);
        AppHelpersKt.addBackCallback(requireActivity().getOnBackPressedDispatcher(), getViewLifecycleOwner(), callback -> {
            // The handler shows the interstitial; then the screen leaves.
            BuildersKt.launch(W.f(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> backHandler.run((Continuation) continuation));
            // popBackStack is requested right after launching the handler, without waiting for
            // that coroutine to finish.
            AppHelpersKt.findNavController(this).popBackStack();
            return Unit.INSTANCE;
        });
    }

    @Override
    public final MapView getMapView() {
        // Reads through getBinding, so it throws once the binding is dropped.
        MapView mapView = getBinding().mapView;
        Intrinsics.checkNotNullExpressionValue(mapView, "mapView");
        return mapView;
    }

    public final RouteEditor getRouteEditor() {
        RouteEditor routeEditor = mapManager;
        if (routeEditor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapManager");
            throw null;
        }
        return routeEditor;
    }

    public final MeasureState getMeasureStateHolder() {
        MeasureState measureState = mapStateHolder;
        if (measureState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapStateHolder");
            throw null;
        }
        return measureState;
    }

    public final BaseBinding getBinding() {
        BaseBinding baseBinding = binding;
        if (baseBinding == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return baseBinding;
    }

    @Override
    public final DetailViewModel getViewModel() {
        DetailViewModel viewModel = getBinding().viewModel;
        if (viewModel == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return viewModel;
    }

    public final void saveMeasurement() {
        // Saving happens only when the UI state flow's current value is true; otherwise the call
        // does nothing.
        if (!(Boolean) getViewModel().getUiState().getValue()) {
            return;
        }
        // Past that check the shared state must exist; if it is null, an IllegalArgumentException
        // is thrown.
        SecondaryState secondaryState = getMeasureStateHolder().state;
        if (secondaryState == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        DetailViewModel viewModel = getViewModel();
        MapState mapState = secondaryState.mapState;
        TakeScreenshotJob job = new TakeScreenshotJob(2, this);
        // The points come from the shared map state, which reset keeps in step with the editor.
        // TakeScreenshotJob variant 2 is passed as the job argument.
        viewModel.saveAreaPoints(secondaryState.savedMeasurementWithPoints, mapState.points, job);
    }

    /** The editor of the shown measurement (the Kotlin jobs' name). */
    public final RouteEditor mapController() {
        return getRouteEditor();
    }

    /**
     * An alias of getViewModel that throws in the same cases.
     */
    public final DetailViewModel viewModel() {
        return getViewModel();
    }
}
