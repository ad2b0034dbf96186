package managers;

import androidx.lifecycle.ViewModel;

import app.gpsdata.ScopedComponent;

import savedstate.TaggedDelegateHolder;

/**
 * Retained across configuration changes: the activity's retained component and the holder of its
 * creation extras (Hilt's ActivityRetainedComponentViewModel).
 */
public final class ActivityViewModel extends ViewModel {
    /**
     * Lives as long as the view model, so it outlives each recreated activity and the component
     * built for it.
     */
    public final ScopedComponent scopedComponent;
    public final TaggedDelegateHolder savedStateHandleHolder = new TaggedDelegateHolder();

    public ActivityViewModel(ScopedComponent scopedComponent) {
        this.scopedComponent = scopedComponent;
    }
}
