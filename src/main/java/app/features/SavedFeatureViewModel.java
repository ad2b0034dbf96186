/*
 * Reads the feature list from the saved-state entry "features", and throws if it is absent, then
 * exposes it as a flow of screen rows. The list is wrapped in a MutableStateFlow and mapped in
 * viewModelScope through FeatureLambda branch 0, which builds the header and item rows.
 */
package app.features;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

import maps.internal.listeners.LocationUtils;

public final class SavedFeatureViewModel extends FeatureViewModel {
    public final Flow featureState;

    public SavedFeatureViewModel(SavedStateHandle stateHandle) {
        super();
        Intrinsics.checkNotNullParameter(stateHandle, "stateHandle");
        Object features = stateHandle.get("features");
        if (features != null) {
            MutableStateFlow state = StateFlowKt.MutableStateFlow(features);
            // The mapping runs in the view model's scope, so the derived flow stays active until
            // the view model is cleared.
            this.featureState = LocationUtils.mapStateIn(ViewModelKt.getViewModelScope(this), state, new FeatureLambda(0, this));
        } else {
            throw new IllegalArgumentException("Required value was null.");
        }
    }

    @Override
    public final Flow getState() {
        return this.featureState;
    }
}
