package app.state;

import androidx.lifecycle.SavedStateHandle;

import app.gpsdata.AppComponent;
import app.gpsdata.ScopedComponent;
import app.gpsdata.ViewModelComponent;

/** Builds a view model's component from the singleton and retained components and the view model's SavedStateHandle (Hilt's ViewModelC builder). */
public final class StateBinder {
    public final AppComponent appComponent;
    public final ScopedComponent scopedComponent;

    public StateBinder(AppComponent appComponent, ScopedComponent scopedComponent) {
        this.appComponent = appComponent;
        this.scopedComponent = scopedComponent;
    }

    /**
     * Each call builds a new component. Every component built here shares the same two parent
     * components.
     */
    public ViewModelComponent build(SavedStateHandle savedStateHandle) {
        return new ViewModelComponent(this.appComponent, this.scopedComponent, savedStateHandle);
    }
}
