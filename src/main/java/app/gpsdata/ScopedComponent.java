/*
 * Holds a scoped graph that keeps the app component and exposes a task-runner provider, built by
 * wrapping a TaskProvider, which creates a new TaskRunner on each get().
 */
package app.gpsdata;

import app.inject.LazyProvider;

import javax.inject.Provider;

import app.viewmodel.ViewModelSource;
import app.viewmodel.ViewModelLookup;

import app.scope.ComponentScope;

public final class ScopedComponent implements ViewModelSource, ViewModelLookup, ComponentScope {
    public final ScopedComponent scopedComponent = this;
    public final AppComponent coreComponent;
    public final Provider taskRunnerProvider;

    public ScopedComponent(AppComponent coreComponent) {
        this.coreComponent = coreComponent;
        taskRunnerProvider = LazyProvider.provider(new TaskProvider());
    }
}
