package com.melralor.gps.area.calculator.ui.saved.detailed;

import flow.SharedState;

import app.navigation.DeepLinkBuilder;

import details.DetailInfo;
import details.TextInfo;

import detailedui.BaseDetailFragment;
import app.detail.save.DetailViewModel;
import detailedui.DetailedAdapter;
import app.detail.save.DetailedClickHandler;
import detailedui.DetailedClickJob;
import detailedui.DetailedFlowJob;
import app.detail.save.TakeScreenshotJob;

import app.location3.BundleResultHandler;
import results.ResultCallback;

import app.render.ByteFormatter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.LifecycleScopes;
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
import model.MeasurementRecord;
import app.measurement.model.MeasurementUnits;
import app.measurement.model.SecondaryState;

import java.util.ArrayList;

import bindingsupport.BinderMapperHolder;
import bindingsupport.BindingInflater;

import screens.FragmentConfig;
import screens.OrientationConfig;
import app.orientation.OrientationMode;

import events.EventLogger;

import kotlinjvm.ClassReference;
import kotlinjvm.Intrinsics;
import kotlinjvm.Reflection;

import app.map.MeasureState;
import app.map.Resettable;
import app.map.RouteEditor;

import geoutils.CoroutineUtils;

import fragments.FragmentHost;

import collections.CollectionUtils;
import collections.ListUtils;

import dialogs.DialogUtils;

import app.location.model.LatLng2;
import app.location.model.LatLng3;
import geo.Projection;

import recycler.RecyclerAdapter;

import mapping.ModelMapper;

import coroutines.CoroutineLauncher;

import routing.RoutingController;

import app.util.AppHelpersKt;

import viewmodelsupport.CreationExtras;
import app.core5.TileCache;

import vmkeys.ViewModelKeys;

/**
 * Detail screen for one saved measurement. The RouteEditor is attached to this view's MapView in
 * onViewCreated and released in onBindingDestroyed, and reset() redraws the screen from the
 * editor's current measurement.
 */
public final class SavedDetailedFragment extends BaseDetailFragment<DetailViewModel> implements Resettable {
    public DetailedAdapter savedDetailedRecycleViewAdapter;
    public EventLogger eventLogger;
    public DeepLinkBuilder deepLinkBuilder;
    public MeasureState mapStateHolder;
    public RouteEditor mapManager;
    public AdvertViewer advertViewer;
    public RoutingController routing;
    public BaseBinding binding;
    public ModelMapper modelMapper;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup group) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Static reads left by the generated binding code; the values are not used.
        int bindingIndex = BaseBinding.bindingIndex;
        DataBinderMapperImpl mapper = BinderMapperHolder.mapper;
        // Built the same way as the list screen: the default-key lookup on this fragment's store
        // shares the view model across view recreation.
        BaseBinding baseBinding = (BaseBinding) BindingInflater.inflate(inflater, 2131558474, group, false, null);
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        TileCache tileCache = new TileCache(store, factory, extras);
        ClassReference modelClass = Reflection.getOrCreateKotlinClass(SavedDetailedViewModelImpl.class);
        String canonicalName = ViewModelKeys.canonicalNameOf(modelClass);
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        DetailViewModel viewModel = (DetailViewModel) tileCache.getViewModel("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), modelClass);
        PlaceDetailBinding placeDetailBinding = (PlaceDetailBinding) baseBinding;
        placeDetailBinding.viewModel = viewModel;
        synchronized (placeDetailBinding) {
            placeDetailBinding.dirtyFlags |= 8L;
        }
        placeDetailBinding.notifyPropertyChanged(3);
        placeDetailBinding.requestRebind();
        baseBinding.setLifecycleOwner(getViewLifecycleOwner());
        binding = baseBinding;
        View root = getBinding().rootLayout;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void reset() {
        // When the editor holds no measurement, nothing is refreshed and every view keeps its
        // previous content.
        MapState mapState = getRouteEditor().getMeasurement();
        if (mapState == null) {
            return;
        }
        MeasureState measureState = getMeasureStateHolder();
        SecondaryState secondaryState = getMeasureStateHolder().state;
        // The holder gets a copy built with the editor's current map state; a null holder state
        // stays null and is not created here.
        measureState.state = secondaryState != null ? SecondaryState.copy(secondaryState, null, mapState, 1) : null;
        getBinding().sendButton.setEnabled(getRouteEditor().canRedo());
        getBinding().undoButton.setEnabled(getRouteEditor().canUndo());
        BaseBinding baseBinding = getBinding();
        ModelMapper mapper = this.modelMapper;
        if (mapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("modelMapper");
            throw null;
        }
        // Details come from the editor's points and mode plus the current value of the view
        // model's state; the cast assumes that value is MeasurementUnits.
        DetailInfo detailInfo = mapper.mapDetails(new MeasurementPoints(mapState.points, mapState.mode), (MeasurementUnits) ((SharedState) getViewModel().getState()).getValue());
        PlaceDetailBinding placeDetailBinding = (PlaceDetailBinding) baseBinding;
        placeDetailBinding.item = detailInfo;
        synchronized (placeDetailBinding) {
            placeDetailBinding.dirtyFlags |= 4L;
        }
        placeDetailBinding.notifyPropertyChanged(2);
        placeDetailBinding.requestRebind();
        // Forces the new item onto the views now instead of on the next frame.
        getBinding().executePendingBindings();
        Iterable points = (Iterable) mapState.points;
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(points, 10));
        // One row per point, holding the projected latitude and longitude together with the
        // original LatLng.
        for (LatLng latLng : (Iterable<LatLng>) points) {
            if (this.modelMapper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("modelMapper");
                throw null;
            }
            Intrinsics.checkNotNullParameter(latLng, "latLng");
            LatLng2 latLng2 = CoroutineUtils.toLatLng2(latLng);
            LatLng3 projected = Projection.Default.project(latLng2);
            list.add(new TextInfo(projected.latitude, projected.longitude, latLng));
        }
        RecyclerAdapter recyclerAdapter = savedDetailedRecycleViewAdapter;
        if (recyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("savedDetailedRecycleViewAdapter");
            throw null;
        }
        // The whole list is submitted, so the rows follow the editor's points, and become empty
        // when there are none.
        recyclerAdapter.submitList(list);
        SecondaryState currentState = getMeasureStateHolder().state;
        MeasurementRecord record;
        if (currentState != null) {
            record = currentState.record;
        } else {
            record = null;
        }
        // The shape update runs only when the holder state has a record.
        if (record != null) {
            getViewModel().updateShape(record, new TakeScreenshotJob(1, this, null));
        }
    }

    @Override
    public final FragmentConfig getFragmentConfig() {
        return new OrientationConfig("SavedDetailedView", Integer.valueOf(2131689476), OrientationMode.SmallScreenPortrait);
    }

    @Override
    public final void onStartRequest(int request) {
        // Runs in the view lifecycle scope, so it is cancelled along with the view.
        CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(getViewLifecycleOwner()), null, new DetailedClickJob(request, this, null), 3);
    }

    @Override
    public final void onBindingDestroyed() {
        // The editor is released before the binding is dropped, since it was attached to that
        // binding's MapView.
        getRouteEditor().release();
        binding = null;
    }

    @Override
    public final void onViewCreated(Bundle bundle) {
        getBinding().sendButton.setOnClickListener(this);
        getBinding().undoButton.setOnClickListener(this);
        getBinding().shareButton.setOnClickListener(this);
        getBinding().editButton.setOnClickListener(this);
        getBinding().mapTypeButton.setOnClickListener(this);
        getBinding().backButton.setOnClickListener(this);
        getBinding().exportButton.setOnClickListener(this);
        getBinding().deleteButton.setOnClickListener(this);
        BaseBinding baseBinding = getBinding();
        TextView descriptionText = getBinding().descriptionText;
        DialogUtils.setupChips(this, ListUtils.listOf(new TextView[]{baseBinding.nameText, descriptionText}));
        RouteEditor routeEditor = getRouteEditor();
        MapView mapView = getBinding().mapView;
        Intrinsics.checkNotNullExpressionValue(mapView, "mapView");
        // Attached before the state check, so the pop-back path below still leaves an attached
        // editor for onBindingDestroyed to release.
        routeEditor.attach(mapView, this);
        SecondaryState secondaryState = getMeasureStateHolder().state;
        // With no state in the holder, the screen leaves at once and nothing below runs, reset()
        // included.
        if (secondaryState == null) {
            AppHelpersKt.findNavController(this).popBackStack();
            return;
        }
        getRouteEditor().getMeasurementUnits(secondaryState.mapState);
        BaseBinding iconBinding = getBinding();
        int iconRes = getRouteEditor().getMapTypeIconRes();
        iconBinding.mapTypeButton.setImageResource(iconRes);
        RoutingController routingController = routing;
        if (routingController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("routing");
            throw null;
        }
        DetailedClickHandler unsavedChangesHandler = new DetailedClickHandler(this, 0);
        ResultCallback unsavedChangesCallback = new ResultCallback(16, unsavedChangesHandler);
        FragmentHost fragment = routingController.fragment;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        BundleResultHandler resultHandler = new BundleResultHandler(unsavedChangesCallback, 2);
        // The key must match the one the unsaved-changes dialog reports its result under.
        ByteFormatter.setResultListener(fragment, "UnsavedChangesDialog", new BundleResultHandler(resultHandler, 1));
        RecyclerView recyclerView = getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        DetailedAdapter adapter = savedDetailedRecycleViewAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("savedDetailedRecycleViewAdapter");
            throw null;
        }
        DialogUtils.setAdapter(recyclerView, adapter);
        RecyclerAdapter recyclerAdapter = savedDetailedRecycleViewAdapter;
        if (recyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("savedDetailedRecycleViewAdapter");
            throw null;
        }
        // The fragment itself handles row clicks.
        recyclerAdapter.onItemClickListener = new ResultCallback(6, this);
        collectFlow(getViewModel().getState(), new DetailedFlowJob(this, null));
        // Runs last, after the adapter is attached and the state is collected, because reset()
        // submits rows to that adapter and reads the view model's state.
        reset();
        // Tied to the view lifecycle owner, so the back-press handling is scoped to this view.
        AppHelpersKt.addLifecycleObserver(requireActivity().getOnBackPressedDispatcher(), getViewLifecycleOwner(), new DetailedClickHandler(this, 1));
    }

    @Override
    public final MapView getMapView() {
        MapView mapView = getBinding().mapView;
        Intrinsics.checkNotNullExpressionValue(mapView, "mapView");
        return mapView;
    }

    /**
     * Throws if mapManager was not injected.
     */
    public final RouteEditor getRouteEditor() {
        RouteEditor routeEditor = mapManager;
        if (routeEditor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapManager");
            throw null;
        }
        return routeEditor;
    }

    /**
     * Throws if mapStateHolder was not injected.
     */
    public final MeasureState getMeasureStateHolder() {
        MeasureState measureState = mapStateHolder;
        if (measureState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapStateHolder");
            throw null;
        }
        return measureState;
    }

    /**
     * Throws IllegalArgumentException outside the span from createView to onBindingDestroyed.
     */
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

    public final void onSaveClicked() {
        // Does nothing until the view model reports ready.
        if (!(Boolean) getViewModel().isReady().getValue()) {
            return;
        }
        SecondaryState secondaryState = getMeasureStateHolder().state;
        // Once ready, a holder state is required; if it has been cleared, this throws instead of
        // saving.
        if (secondaryState == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        DetailViewModel viewModel = getViewModel();
        MapState mapState = secondaryState.mapState;
        TakeScreenshotJob job = new TakeScreenshotJob(2, this, null);
        // Saves the record with the points of the holder's map state, not the editor's.
        viewModel.saveArea(secondaryState.record, mapState.points, job);
    }
}
