/*
 * Minimal view-level scope that only keeps a reference to the app component.
 */
package app.gpsdata;

import app.view.ViewScope;

import app.scope.ComponentScope;

public final class ViewComponent implements ViewScope, ComponentScope {
    public final AppComponent coreComponent;

    public ViewComponent(AppComponent coreComponent) {
        this.coreComponent = coreComponent;
    }
}
