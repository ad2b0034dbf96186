/*
 * Holds the per-activity dependency graph. It keeps the app-wide and scoped components plus the
 * activity, and builds activity-level objects on demand through SwitchingProvider with component
 * kind 0. The activity provider (id 1) returns the stored activity. The gated-condition provider
 * (id 0) reads that activity provider to build its permission requests, so both depend on the
 * fields set in the constructor. viewModelFactory builds a new AdRequestManager listing four view
 * model class names.
 */
package app.gpsdata;

import app.ui.store.StoreProvider;

import app.pipeline.TaskHost;

import app.viewmodel.ViewModelHost;

import app.scope.ComponentScope;

import app.ads.AdRequestManager;

import app.collect.ClassNameList;

import app.state.StateBinder;

import app.inject.DelegatingProvider;
import app.inject.LazyProvider;

import javax.inject.Provider;

import com.melralor.gps.area.calculator.ui.MainActivity;

public final class ActivityComponent implements StoreProvider, TaskHost, ViewModelHost, ComponentScope {
    public final ActivityComponent activityComponent = this;
    public final AppComponent coreComponent;
    public final ScopedComponent scopedComponent;
    public final MainActivity activity;
    public final Provider activityProvider;
    public final Provider gatedConditionProvider;

    public ActivityComponent(AppComponent coreComponent, ScopedComponent scopedComponent, MainActivity activity) {
        this.coreComponent = coreComponent;
        this.scopedComponent = scopedComponent;
        this.activity = activity;
        // Kind 0, id 1 resolves to the activity field, so this provider hands back the
        // MainActivity given to the constructor for the permission dialogs to use.
        SwitchingProvider switchingProvider = new SwitchingProvider(coreComponent, this, 1, 0);
        DelegatingProvider singleCheck = new DelegatingProvider();
        // The holder is set to the UNINITIALIZED marker and given the switching provider as its
        // delegate before it is published as activityProvider.
        singleCheck.instance = DelegatingProvider.UNINITIALIZED;
        singleCheck.delegate = switchingProvider;
        activityProvider = singleCheck;
        // Kind 0, id 0 builds a DataStoreGatedCondition from the prefs store and from location and
        // Bluetooth permission requests bound to the activity.
        gatedConditionProvider = LazyProvider.provider(new SwitchingProvider(coreComponent, this, 0, 0));
    }

    public final AdRequestManager viewModelFactory() {
        // The leading 4 matches the number of class names that follow.
        ClassNameList viewModelClassNames = ClassNameList.of(4, "com.melralor.gps.area.calculator.ui.filter.FilterViewModelImpl",
                "com.melralor.gps.area.calculator.ui.map.MapViewModelImpl",
                "com.melralor.gps.area.calculator.ui.saved.detailed.SavedDetailedViewModelImpl",
                "com.melralor.gps.area.calculator.ui.saved.SavedViewModelImpl");
        ScopedComponent scopedComponent = this.scopedComponent;
        AppComponent coreComponent = this.coreComponent;
        // A new StateBinder, and so a new AdRequestManager, is created on every call; nothing here
        // is kept between calls.
        StateBinder stateBinder = new StateBinder(coreComponent, scopedComponent);
        return new AdRequestManager(viewModelClassNames, 10, stateBinder);
    }
}
