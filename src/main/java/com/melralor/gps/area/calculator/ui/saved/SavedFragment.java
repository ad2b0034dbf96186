/*
 * Shows the list of saved measurements. onCreateView inflates the list layout, gets a
 * SavedViewModelImpl from this fragment's ViewModelStore and stores it inside the binding, which
 * is the only place the fragment keeps the view model. onRestoreViewState then wires the action
 * button and recycler adapter, collects three view-model flows into update callbacks, and
 * registers fragment-result listeners for seven dialog keys on the routing controller's fragment.
 * Menu clicks go to SavedMenuClickAction, and picked documents go to the view model. Because
 * getViewModel reads through the binding, onCreateView must run before anything touches the view
 * model, and initializeState ends that window.
 */
package com.melralor.gps.area.calculator.ui.saved;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.measure.ActionRunner;

import app.navigation.DeepLinkBuilder;

import app.location3.BundleResultHandler;
import app.location3.DialogActionHandler;

import saved.tasks.ComponentFragment;
import saved.tasks.SavedAdapterFactory;
import saved.tasks.SavedFragmentCallback;
import saved.tasks.SavedMenuClickAction;
import saved.tasks.SavedFragmentListener;
import saved.tasks.AdapterUpdate;
import saved.tasks.ImportConfirmDialogUpdate;
import saved.tasks.SelectedCountUpdate;
import saved.tasks.SavedViewModel;

import androidx.fragment.app.FragmentKt;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleScopes;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import ads2.AdvertViewer;

import app.util2.AppHelper;

import app.binding.ListScreenBinding;
import app.binding.ListScreenBindingImpl;



import app.measurements.data.MeasurementRepository;

import dialogs.DialogUtils;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.map.MeasureState;

import adapter.BoundListAdapter;

import routing.RoutingController;

import app.orientation.Navigation;
import app.orientation.ScreenKey;



import app.cache.FileStore;

import app.helpers.NavUiUtils;

/**
 * No shown code sets the public fields. The routing and adapter fields must be filled before
 * onRestoreViewState; reading either one unset throws an uninitialized-property exception that
 * names the field.
 */
public final class SavedFragment extends ComponentFragment<SavedViewModel> {
    public RoutingController routing;
    public DeepLinkBuilder deepLinkBuilder;
    public FileStore fileManager;
    public MeasurementRepository databaseManager;
    public AdvertViewer advertViewer;
    public AppHelper appHelper;
    public SavedAdapterFactory savedRecycleViewAdapter;
    public ListScreenBinding binding;
    public MeasureState mapStateHolder;
    /**
     * Registered as a field initializer, so registration happens while the fragment is
     * constructed, as the Activity Result API requires before the fragment is created. Launching
     * it opens the system document picker for an existing file.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), uri -> {
        // The picked file is imported; a cancelled pick gives null and does nothing.
        if (uri != null) {
            getViewModel().importFile((Uri) uri);
        }
    });

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Static reads left by the generated binding code; the values are not used.
        int bindingIndex = ListScreenBinding.bindingIndex;
        DataBinderMapperImpl mapper = k0.c_2.a;
        // Inflated without attaching to group; the fragment framework adds the returned root
        // itself.
        ListScreenBinding listScreenBinding = (ListScreenBinding) k0.g_2.f(inflater, 2131558473, group, false, null);
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        // Scoped to this fragment's ViewModelStore, so repeated onCreateView calls get the same
        // instance for as long as that store lives.
        ViewModelProvider tileCache = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(SavedViewModelImpl.class);
        // Local and anonymous classes have no canonical name, so the key below could not be formed
        // and the lookup is refused.
        String canonicalName = NavUiUtils.canonicalName(modelClass);
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key copies the default one ViewModelProvider builds for a class, e.g.
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.melralor.gps.area.calculator.ui.saved.SavedViewModelImpl",
        // so any default lookup of this class in the same store returns this instance.
        SavedViewModel viewModel = (SavedViewModel) tileCache.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), JvmClassMappingKt.getJavaClass(modelClass));
        ListScreenBindingImpl listScreenBindingImpl = (ListScreenBindingImpl) listScreenBinding;
        // Setting the view model on the binding is what makes getViewModel work. The dirty flag is
        // set under the binding's own lock so that a rebind running on another thread sees it.
        listScreenBindingImpl.viewModel = viewModel;
        synchronized (listScreenBindingImpl) {
            listScreenBindingImpl.dirtyFlags |= 8L;
        }
        listScreenBindingImpl.a(3);
        listScreenBindingImpl.k();
        listScreenBinding.m(getViewLifecycleOwner());
        // Assigned only after the binding is fully set up; until then requireBinding throws
        // IllegalArgumentException.
        binding = listScreenBinding;
        View root = requireBinding().rootLayout;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final ScreenKey getSessionKey() {
        // A new key is built on every call, pairing the screen name with the saved-list menu
        // resource.
        return new Navigation("SavedView", Integer.valueOf(com.melralor.gps.area.calculator.R.menu.menu_saved), null, 4);
    }

    @Override
    public final void onMenuItemIdSelected(int request) {
        // Each click starts its own coroutine tied to the view's lifecycle owner and passes the
        // item id unchanged to SavedMenuClickAction, so two quick clicks start two independent
        // actions.
        BuildersKt.launch(LifecycleScopes.lifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, cont) -> new SavedMenuClickAction(this, request).run((kotlin.coroutines.Continuation) cont));
    }

    @Override
    public final void initializeState() {
        // Dropping the binding releases the view hierarchy. After this, requireBinding and
        // getViewModel throw until onCreateView runs again.
        binding = null;
    }

    @Override
    public final void onRestoreViewState(Bundle bundle) {
        requireBinding().actionButton.setOnClickListener(this);
        RecyclerView recyclerView = requireBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        SavedAdapterFactory adapter = savedRecycleViewAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("savedRecycleViewAdapter");
            throw null;
        }
        // The adapter is attached before the list flow is collected below, so it is in place
        // before the first list emission arrives.
        DialogUtils.setAdapter(recyclerView, adapter);
        // This is the same field, read as its BoundListAdapter supertype so the row click listener
        // can be set.
        BoundListAdapter recyclerAdapter = savedRecycleViewAdapter;
        if (recyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("savedRecycleViewAdapter");
            throw null;
        }
        // The integer picks one behaviour of SavedFragmentCallback: 0 here for row clicks, 1 for
        // the rename result and 2 for the export result.
        recyclerAdapter.clickListener = new SavedFragmentCallback(this, 0);
        // getLocationState is the view model's combined list state, so every selection, location
        // or preference change reaches AdapterUpdate.
        collectFlow(getViewModel().getLocationState(), new AdapterUpdate(this, null));

        // Each dialog result is delivered through a fragment result listener on the routing fragment.
        RoutingController deleteAllRouting = getRouting();
        // Each listener is a chain: an action wrapped in DialogActionHandler, then in one or two
        // BundleResultHandler layers. The integers select variants and differ per dialog, so each
        // block keeps its own numbers.
        ActionRunner actionRunner = new ActionRunner(2, this);
        DialogActionHandler deleteAllCallback = new DialogActionHandler(20, actionRunner);
        Fragment deleteAllFragment = deleteAllRouting.fragment;
        Intrinsics.checkNotNullParameter(deleteAllFragment, "fragment");
        BundleResultHandler deleteAllHandler = new BundleResultHandler(deleteAllCallback, 2);
        // setFragmentResultListener registers on the routing fragment's parent FragmentManager
        // with that fragment as lifecycle owner. Results are delivered only while that fragment is
        // at least started, and registering the same key again replaces the earlier listener
        // instead of adding another.
        FragmentKt.setFragmentResultListener(deleteAllFragment, "DeleteAllConfirmDialog", (kotlin.jvm.functions.Function2) new BundleResultHandler(deleteAllHandler, 1));

        RoutingController deleteRouting = getRouting();
        SavedFragmentListener deleteListener = new SavedFragmentListener(this, 0);
        DialogActionHandler deleteCallback = new DialogActionHandler(24, deleteListener);
        Fragment deleteFragment = deleteRouting.fragment;
        Intrinsics.checkNotNullParameter(deleteFragment, "fragment");
        BundleResultHandler deleteHandler = new BundleResultHandler(deleteCallback, 2);
        FragmentKt.setFragmentResultListener(deleteFragment, "DeleteConfirmDialog", (kotlin.jvm.functions.Function2) new BundleResultHandler(deleteHandler, 1));

        RoutingController renameRouting = getRouting();
        SavedFragmentCallback renameListener = new SavedFragmentCallback(this, 1);
        DialogActionHandler renameCallback = new DialogActionHandler(19, renameListener);
        Fragment renameFragment = renameRouting.fragment;
        Intrinsics.checkNotNullParameter(renameFragment, "fragment");
        BundleResultHandler renameHandler = new BundleResultHandler(renameCallback, 3);
        FragmentKt.setFragmentResultListener(renameFragment, "RenameDialog", (kotlin.jvm.functions.Function2) new BundleResultHandler(renameHandler, 1));

        RoutingController exportRouting = getRouting();
        SavedFragmentCallback exportListener = new SavedFragmentCallback(this, 2);
        DialogActionHandler exportCallback = new DialogActionHandler(21, exportListener);
        Fragment exportFragment = exportRouting.fragment;
        Intrinsics.checkNotNullParameter(exportFragment, "fragment");
        BundleResultHandler exportHandler = new BundleResultHandler(exportCallback, 0);
        FragmentKt.setFragmentResultListener(exportFragment, "GpsExportDialog", (kotlin.jvm.functions.Function2) new BundleResultHandler(exportHandler, 1));

        // Emissions of the view model's deleteState emitter go to ImportConfirmDialogUpdate.
        collectFlow(getViewModel().getDeleteState(), new ImportConfirmDialogUpdate(this, null));

        RoutingController importRouting = getRouting();
        SavedFragmentListener importListener = new SavedFragmentListener(this, 1);
        DialogActionHandler importCallback = new DialogActionHandler(17, importListener);
        Fragment importFragment = importRouting.fragment;
        Intrinsics.checkNotNullParameter(importFragment, "fragment");
        BundleResultHandler importHandler = new BundleResultHandler(importCallback, 2);
        FragmentKt.setFragmentResultListener(importFragment, "ImportConfirmDialog", (kotlin.jvm.functions.Function2) new BundleResultHandler(importHandler, 1));

        RoutingController sortRouting = getRouting();
        SavedFragmentListener sortListener = new SavedFragmentListener(this, 2);
        Fragment sortFragment = sortRouting.fragment;
        Intrinsics.checkNotNullParameter(sortFragment, "fragment");
        // Sort and filter results use shorter chains: sort skips the inner BundleResultHandler,
        // and filter registers its DialogActionHandler directly.
        DialogActionHandler sortCallback = new DialogActionHandler(2, sortListener);
        FragmentKt.setFragmentResultListener(sortFragment, "SortDialog", (kotlin.jvm.functions.Function2) new BundleResultHandler(sortCallback, 1));

        RoutingController filterRouting = getRouting();
        SavedFragmentListener filterListener = new SavedFragmentListener(this, 3);
        Fragment filterFragment = filterRouting.fragment;
        Intrinsics.checkNotNullParameter(filterFragment, "fragment");
        FragmentKt.setFragmentResultListener(filterFragment, "FilterViewResult", (kotlin.jvm.functions.Function2) new DialogActionHandler(4, filterListener));

        // The view model's exportState is passed to SelectedCountUpdate.
        collectFlow(getViewModel().getExportState(), new SelectedCountUpdate(this, null));
    }

    /**
     * Throws an uninitialized-property exception naming routing when the field was never set;
     * every dialog registration above goes through this method.
     */
    public final RoutingController getRouting() {
        RoutingController routingController = routing;
        if (routingController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("routing");
            throw null;
        }
        return routingController;
    }

    /**
     * Non-null only between onCreateView and initializeState.
     */
    public final ListScreenBinding requireBinding() {
        ListScreenBinding listScreenBinding = binding;
        if (listScreenBinding == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return listScreenBinding;
    }

    @Override
    public final SavedViewModel getViewModel() {
        // The view model is read from the binding rather than kept in a field, so this throws
        // whenever requireBinding does.
        SavedViewModel viewModel = requireBinding().viewModel;
        if (viewModel == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return viewModel;
    }
}
