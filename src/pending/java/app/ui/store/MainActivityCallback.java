package app.ui.store;

import analytics.EventLogger;

import appcompat.ActivityDelegate;
import app.appcompat.ActivityRef;

import di.ActivityComponentImpl;

import listeners.ActionListener;

import menu.MenuHost;

import prefs.PrefsStore;

import radar.RadarInstances;

import readers.LocationReaders;

import app.shared.SharedInstances;

import state.StateRegistry;

import com.melralor.gps.area.calculator.ui.MainActivity;

/**
 * Kind 0 fills MainActivity's injected fields. Every other kind runs the appcompat delegate setup
 * on target.
 */
public final class MainActivityCallback implements ActionListener {
    public final int kind;
    public final ActivityRef target;

    public MainActivityCallback(ActivityRef activityRef, int kind) {
        this.kind = kind;
        this.target = activityRef;
    }

    @Override
    public final void onAction(MenuHost menuHost) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                // This guard makes injection run once per activity. Later calls keep the first set
                // of instances.
                if (mainActivity.initialized) {
                    return;
                }
                mainActivity.initialized = true;
                ActivityComponentImpl activityComponent = (ActivityComponentImpl) ((ActivityComponent) mainActivity.getComponentManager());
                activityComponent.getClass();
                mainActivity.locationReader = LocationReaders.create();
                mainActivity.settingsStore = (PrefsStore) activityComponent.singletonComponent.prefsStoreProvider.get();
                mainActivity.analytics = (EventLogger) activityComponent.eventLoggerProvider.get();
                mainActivity.gpsCompass = SharedInstances.instance;
                mainActivity.terrainRadar = RadarInstances.instance;
                return;
            default:
                ActivityRef activityRef = this.target;
                ActivityDelegate delegate = activityRef.getDelegate();
                delegate.prepare();
                ((StateRegistry) activityRef.stateController.registry).consumeState("androidx:appcompat");
                delegate.create();
                return;
        }
    }
}
