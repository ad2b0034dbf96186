package app.location;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activityresult.ResultLauncher;
import app.billing2.AdapterDetachObserver;
import app.callbacks.ResultCallback;
import app.collections.ListUtils;
import app.contracts.PermissionContract;
import app.core.AppHolder;
import app.dialog.BaseViewModelDialog;
import app.dialog.ModelSeven;
import app.gmsapi.ApiOptionDefaults;
import app.gmsapi.ApiOptions;
import app.gmsapi.ClientSettings;
import app.lang.Lazy;
import app.lang.LazyMode;
import app.lazyutil.LazyFactory;
import app.location3.BundleResultHandler;
import app.location3.DialogActionHandler;
import app.locationclient.LocationSettingsClient;
import app.measure.ActionRunner;
import app.navigation.DeepLinkBuilder;
import app.navigation.LazyLambda;
import app.permissions.AdManager;
import app.permissions.PermissionRequest;
import app.playservices.PlayServicesInfo;
import app.remoteconfig.RemoteConfig;
import app.render.ByteFormatter;
import app.runtime.Intrinsics;
import app.runtime.KotlinClassRef;
import app.runtime.Reflection;
import app.viewmodel.ViewModelLambda;
import com.google.android.gms.internal.measurement.ClientApi;
import coroutines.context.Continuation;
import maps.internal.listeners.LocationUtils;

import java.util.List;

/**
 * Dialog that lists location problems. Permission handlers and the settings client are prepared in
 * onCreate, and the flows are observed in setup.
 */
public final class LocationProblemsFragment extends BaseViewModelDialog<LocationProblemsViewModel> {
    public AdManager coarsePermissionHandler;
    public AdManager finePermissionHandler;
    public RemoteConfig permissionLauncher;
    public final DeepLinkBuilder viewModelHolder;

    public LocationProblemsFragment() {
        LazyLambda ownerProducer = new LazyLambda(6, this);
        // The store, factory and extras producers all share this one lazy owner, so they resolve
        // against the same object.
        Lazy lazy = LazyFactory.lazy(LazyMode.NONE, new LazyLambda(7, ownerProducer));
        // getViewModel casts the created instance to LocationProblemsViewModel, so this class must
        // be assignable to it.
        KotlinClassRef viewModelClass = Reflection.getOrCreateKotlinClass(LocationStatusMonitor.class);
        LazyStateSource lazyStateSource = new LazyStateSource(0, lazy);
        LazyStateSource lazyStateSource2 = new LazyStateSource(1, lazy);
        ViewModelLambda viewModelLambda = new ViewModelLambda(this, 1, lazy);
        DeepLinkBuilder deepLinkBuilder = new DeepLinkBuilder();
        deepLinkBuilder.viewModelClass = viewModelClass;
        deepLinkBuilder.storeProducer = lazyStateSource;
        deepLinkBuilder.factoryProducer = viewModelLambda;
        deepLinkBuilder.extrasProducer = lazyStateSource2;
        this.viewModelHolder = deepLinkBuilder;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        List finePermissions = LocationUtils.listOf("android.permission.ACCESS_FINE_LOCATION");
        String string = LocationUtils.getStringFromResource(2132017546, this);
        String string2 = LocationUtils.getStringFromResource(2132018093, this);
        // The fine request passes no extra permission list.
        this.finePermissionHandler = new AdManager(this, new PermissionRequest(finePermissions, string2, string, null));
        List coarsePermissions = LocationUtils.listOf("android.permission.ACCESS_COARSE_LOCATION");
        String string3 = LocationUtils.getStringFromResource(2132017778, this);
        String string4 = LocationUtils.getStringFromResource(2132017777, this);
        // The coarse request's last argument names both the coarse and the fine permission.
        this.coarsePermissionHandler = new AdManager(this, new PermissionRequest(coarsePermissions, string4, string3, ListUtils.listOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")));
        RemoteConfig remoteConfig = new RemoteConfig();
        remoteConfig.owner = this;
        // registerForActivityResult has to be called while the fragment is being created. Moving
        // this later, for example into setup, throws.
        remoteConfig.launcher = (ResultLauncher) registerForActivityResult(new PermissionContract(3), new ResultCallback(15, remoteConfig));
        AppHolder appHolder = AppHolder.instance;
        // The application holder must be set before this fragment is created, or creation fails.
        if (appHolder == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        Context context = appHolder.getContext();
        int versionCode = PlayServicesInfo.versionCode;
        ApiOptions apiOptions = ApiOptionDefaults.none;
        ClientSettings clientSettings = ClientSettings.defaults;
        ClientApi clientApi = LocationSettingsClient.api;
        // The settings client is built on the application context, not the fragment's.
        remoteConfig.settingsClient = new LocationSettingsClient(context, clientApi, apiOptions, clientSettings);
        this.permissionLauncher = remoteConfig;
    }

    @Override // app.dialog.BaseViewModelDialog
    public final void setup(Bundle savedInstanceState) {
        ProblemAdapter problemAdapter = new ProblemAdapter();
        View view = requireView().findViewById(2131362340);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        RecyclerView recyclerView = (RecyclerView) view;
        recyclerView.setHasFixedSize(false);
        recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        recyclerView.setAdapter(problemAdapter);
        // Registered among the view cleanups, so it is tied to this view's lifetime.
        viewCleanups.register(new AdapterDetachObserver(recyclerView, 1));
        problemAdapter.clickListener = new DialogActionHandler(8, this);
        LocationProblemsViewModel viewModel1 = getViewModel();
        // Each stream gets its own coroutine. The problem list goes straight to the adapter, and
        // the other streams drive permission, settings and dialog actions.
        observeFlow(viewModel1.getProblems(), new ProblemListCollector(problemAdapter, (Continuation) null));
        LocationProblemsViewModel viewModel2 = getViewModel();
        observeFlow(viewModel2.getSettingsEvents(), new PrecisePermissionCoroutine(this, (Continuation) null));
        LocationProblemsViewModel viewModel3 = getViewModel();
        observeFlow(viewModel3.getPermissionEvents(), new CoarsePermissionCoroutine(this, (Continuation) null));
        LocationProblemsViewModel viewModel4 = getViewModel();
        observeFlow(viewModel4.getRefreshEvents(), new GpsEnabledCoroutine(this, (Continuation) null));
        LocationProblemsViewModel viewModel5 = getViewModel();
        observeFlow(viewModel5.getDialogEvents(), new ConnectionDialogShower(this, (Continuation) null));
        ActionRunner actionRunner = new ActionRunner(6, this);
        DialogActionHandler dialogActionHandler = new DialogActionHandler(9, actionRunner);
        BundleResultHandler bundleResultHandler = new BundleResultHandler(dialogActionHandler, 2);
        // The key must equal the tag ConnectionDialogShower uses to show the dialog, or its
        // results are not matched to this listener.
        ByteFormatter.setResultListener(this, "InternetConnectionDialog", new BundleResultHandler(bundleResultHandler, 1));
    }

    @Override // app.dialog.BaseViewModelDialog
    public final LocationProblemsViewModel getViewModel() {
        // Resolved through the holder built in the constructor.
        return (LocationProblemsViewModel) this.viewModelHolder.getValue();
    }

    @Override // app.dialog.BaseViewModelDialog
    public final ModelSeven getHeaderConfig() {
        String string = LocationUtils.getStringFromResource(2132017673, this);
        String string2 = LocationUtils.getStringFromResource(2132017635, this);
        return new ModelSeven(string, null, string2, null, null, null, Integer.valueOf(2131558475), 373);
    }
}
