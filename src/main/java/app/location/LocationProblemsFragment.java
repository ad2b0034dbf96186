/*
 * Shows the list of location problems in a dialog and turns view-model events into permission,
 * GPS-settings and connection-dialog requests. The constructor sets up a lazily created
 * LocationStatusMonitor view model, onCreate prepares the two permission requests and the
 * GpsSettingsRequest, and onSetup binds the list to the problems flow and routes each event flow
 * to its handler. Results of the internet-connection dialog come back through a child fragment
 * result listener.
 */
package app.location;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing2.AdapterDetachObserver;
import app.collections.ListUtils;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelLazy;
import app.lifecycle.LifecycleManager;
import app.dialog.BaseViewModelDialog;
import app.dialog.DialogData;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.location3.BundleResultHandler;
import app.location3.DialogActionHandler;
import com.google.android.gms.location.LocationServices;
import app.measure.ActionRunner;
import app.navigation.LazyLambda;
import app.permission.PermissionDialogConfig;
import app.permission.PermissionRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.viewmodel.ViewModelLambda;
import kotlin.coroutines.Continuation;
import maps.internal.listeners.LocationUtils;

import java.util.List;

public final class LocationProblemsFragment extends BaseViewModelDialog<LocationProblemsViewModel> {
    /**
     * These three helpers are assigned in onCreate and stay null until then.
     */
    public PermissionRequest coarsePermissionHandler;
    public PermissionRequest finePermissionHandler;
    public GpsSettingsRequest permissionLauncher;
    public final ViewModelLazy viewModelHolder;

    public LocationProblemsFragment() {
        LazyLambda ownerProducer = new LazyLambda(6, this);
        // LazyThreadSafetyMode.NONE uses no locking, so the owner must not be resolved from
        // several threads at once.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyLambda(7, ownerProducer));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(LocationStatusMonitor.class);
        LazyStateSource lazyStateSource = new LazyStateSource(0, lazy);
        LazyStateSource lazyStateSource2 = new LazyStateSource(1, lazy);
        ViewModelLambda viewModelLambda = new ViewModelLambda(this, 1, lazy);
        // ViewModelLazy takes the store producer, the factory producer and the extras producer in
        // that order; one lazy owner backs all three, and the view model is created on the first
        // getValue.
        ViewModelLazy deepLinkBuilder = new ViewModelLazy(viewModelClass, lazyStateSource, viewModelLambda, lazyStateSource2);
        this.viewModelHolder = deepLinkBuilder;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        List finePermissions = ListUtils.listOf("android.permission.ACCESS_FINE_LOCATION");
        String string = LocationUtils.getStringFromResource(2132017546, this);
        String string2 = LocationUtils.getStringFromResource(2132018093, this);
        // The fine request passes null as its last config value, while the coarse one below passes
        // a list naming both the coarse and the fine permission.
        this.finePermissionHandler = new PermissionRequest(this, new PermissionDialogConfig(finePermissions, string2, string, null));
        List coarsePermissions = ListUtils.listOf("android.permission.ACCESS_COARSE_LOCATION");
        String string3 = LocationUtils.getStringFromResource(2132017778, this);
        String string4 = LocationUtils.getStringFromResource(2132017777, this);
        this.coarsePermissionHandler = new PermissionRequest(this, new PermissionDialogConfig(coarsePermissions, string4, string3, ListUtils.listOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")));
        GpsSettingsRequest remoteConfig = new GpsSettingsRequest();
        remoteConfig.owner = this;
        // registerForActivityResult must run before the fragment is started, which calling it in
        // onCreate ensures; results of the settings resolution go to GpsSettingsRequest.onResult.
        remoteConfig.launcher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), remoteConfig::onResult);
        LifecycleManager appHolder = LifecycleManager.instance;
        // The settings client needs the app-wide LifecycleManager; if it is not set yet, creating
        // the fragment fails here with IllegalArgumentException.
        if (appHolder == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        Context context = appHolder.getLocalizedContext();
        remoteConfig.settingsClient = LocationServices.getSettingsClient(context);
        this.permissionLauncher = remoteConfig;
    }

    @Override // app.dialog.BaseViewModelDialog
    public final void onSetup(Bundle savedInstanceState) {
        ProblemAdapter problemAdapter = new ProblemAdapter();
        View view = requireDialog().findViewById(2131362340);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        RecyclerView recyclerView = (RecyclerView) view;
        recyclerView.setHasFixedSize(false);
        recyclerView.getContext();
        // Orientation 1 is vertical, without reversed layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        recyclerView.setAdapter(problemAdapter);
        getLifecycle().addObserver(new AdapterDetachObserver(recyclerView, 1));
        problemAdapter.clickListener = new DialogActionHandler(8, this);
        LocationProblemsViewModel viewModel1 = getViewModel();
        // combine on the collector passed here builds a new instance per call, so this one only
        // serves as a template.
        observeFlow(viewModel1.getProblems(), new ProblemListCollector(problemAdapter, (Continuation) null));
        LocationProblemsViewModel viewModel2 = getViewModel();
        // Settings events ask for precise location permission, permission events ask for location
        // permission, and refresh events ask for GPS to be enabled; the emitted values themselves
        // are ignored.
        observeFlow(viewModel2.getSettingsEvents(), (value, cont) -> LocationProblemActionsKt.requestPrecisePermission(this, (Continuation) cont));
        LocationProblemsViewModel viewModel3 = getViewModel();
        observeFlow(viewModel3.getPermissionEvents(), (value, cont) -> LocationProblemActionsKt.requestLocationPermission(this, (Continuation) cont));
        LocationProblemsViewModel viewModel4 = getViewModel();
        observeFlow(viewModel4.getRefreshEvents(), (value, cont) -> LocationProblemActionsKt.requestGpsEnabled(this, (Continuation) cont));
        LocationProblemsViewModel viewModel5 = getViewModel();
        observeFlow(viewModel5.getDialogEvents(), new ConnectionDialogShower(this, (Continuation) null));
        ActionRunner actionRunner = new ActionRunner(6, this);
        DialogActionHandler dialogActionHandler = new DialogActionHandler(9, actionRunner);
        BundleResultHandler bundleResultHandler = new BundleResultHandler(dialogActionHandler, 2);
        BundleResultHandler resultListener = new BundleResultHandler(bundleResultHandler, 1);
        // resultListener receives results posted under "InternetConnectionDialog" to the child
        // fragment manager; passing this as lifecycle owner ties delivery to the fragment's
        // lifecycle.
        getChildFragmentManager().setFragmentResultListener("InternetConnectionDialog", this, resultListener::invoke);
    }

    @Override // app.dialog.BaseViewModelDialog
    public final LocationProblemsViewModel getViewModel() {
        // The cast needs LocationStatusMonitor to be a LocationProblemsViewModel; the first call
        // creates the view model.
        return (LocationProblemsViewModel) this.viewModelHolder.getValue();
    }

    @Override // app.dialog.BaseViewModelDialog
    public final DialogData getDialogData() {
        String string = LocationUtils.getStringFromResource(2132017673, this);
        String string2 = LocationUtils.getStringFromResource(2132017635, this);
        // Both strings are looked up again on each call; the resource id and 373 go straight into
        // DialogData.
        return new DialogData(string, null, string2, null, null, null, Integer.valueOf(2131558475), 373);
    }
}
