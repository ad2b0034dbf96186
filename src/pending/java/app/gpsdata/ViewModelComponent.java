package app.gpsdata;

import androidx.lifecycle.SavedStateHandle;

/**
 * Holds the SavedStateHandle and four providers for indices 0 to 3.
 */
public final class ViewModelComponent implements T7.d_2, W7.a_2 {
    public final SavedStateHandle owner;
    public final SwitchingProvider viewModelProvider;
    public final SwitchingProvider stateProvider;
    public final SwitchingProvider handleProvider;
    public final SwitchingProvider savedStateProvider;

    public ViewModelComponent(
            AppComponent appComponent, ScopedComponent scopedComponent, SavedStateHandle savedStateHandle) {
        this.owner = savedStateHandle;
        // All four providers receive the app component, this component and the same trailing
        // argument 2.
        this.viewModelProvider = new SwitchingProvider(appComponent, this, 0, 2);
        this.stateProvider = new SwitchingProvider(appComponent, this, 1, 2);
        this.handleProvider = new SwitchingProvider(appComponent, this, 2, 2);
        this.savedStateProvider = new SwitchingProvider(appComponent, this, 3, 2);
    }
}
