/*
 * Binds a SavedStateHandle to four SwitchingProviders, ids 0 to 3, each tied to both the app
 * component and this component. Every provider receives the same final argument, 2.
 * getViewModelMap returns a new HashMap on each call that maps the fully qualified view model
 * class names to those providers.
 */
package app.gpsdata;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelComponent implements T7.d_2, W7.a_2, app.scope.ComponentScope {
    public final SavedStateHandle owner;
    public final SwitchingProvider viewModelProvider;
    public final SwitchingProvider stateProvider;
    public final SwitchingProvider handleProvider;
    public final SwitchingProvider savedStateProvider;

    public ViewModelComponent(
            AppComponent appComponent, ScopedComponent scopedComponent, SavedStateHandle savedStateHandle) {
        this.owner = savedStateHandle;
        this.viewModelProvider = new SwitchingProvider(appComponent, this, 0, 2);
        this.stateProvider = new SwitchingProvider(appComponent, this, 1, 2);
        this.handleProvider = new SwitchingProvider(appComponent, this, 2, 2);
        this.savedStateProvider = new SwitchingProvider(appComponent, this, 3, 2);
    }

    /** The view models this component builds, by class name (ids 0 to 3 of SwitchingProvider). */
    public final Map<String, Provider> getViewModelMap() {
        // A new map is built on every call, so a caller that changes it does not affect later
        // callers.
        Map<String, Provider> map = new HashMap<>();
        map.put("com.melralor.gps.area.calculator.ui.filter.FilterViewModelImpl", this.viewModelProvider);
        map.put("com.melralor.gps.area.calculator.ui.map.MapViewModelImpl", this.stateProvider);
        map.put("com.melralor.gps.area.calculator.ui.saved.detailed.SavedDetailedViewModelImpl", this.handleProvider);
        map.put("com.melralor.gps.area.calculator.ui.saved.SavedViewModelImpl", this.savedStateProvider);
        return map;
    }
}
