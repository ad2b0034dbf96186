package app.features;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

import maps.internal.listeners.LocationUtils;
import app.lifecycle.LifecycleManager;
import app.ui.rows.HeaderRow;
import app.ui.rows.ItemRow;
import java.util.ArrayList;
import java.util.List;
import paywall.Feature;

/**
 * Takes its features from saved state under the key features; the value is required, and
 * construction fails without it.
 */
public final class SavedFeatureViewModel extends FeatureViewModel {
    public final Flow featureState;

    public SavedFeatureViewModel(SavedStateHandle stateHandle) {
        super();
        Intrinsics.checkNotNullParameter(stateHandle, "stateHandle");
        Object features = stateHandle.get("features");
        if (features != null) {
            MutableStateFlow state = StateFlowKt.MutableStateFlow(features);
            // The derived flow runs in the view model scope, so it ends when the view model is
            // cleared.
            this.featureState = LocationUtils.mapStateIn(ViewModelKt.getViewModelScope(this), state, SavedFeatureViewModel::toRows);
        } else {
            throw new IllegalArgumentException("Required value was null.");
        }
    }

    /** A header row followed by one row per feature, in input order (FeatureLambda kind 0, which doesn't build). */
    private static Object toRows(Object features) {
        LifecycleManager manager = LifecycleManager.instance;
        // The singleton must be set before this runs, or the list cannot be built.
        if (manager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        List rows = new ArrayList();
        rows.add(new HeaderRow(manager.getAppName() + "+", manager.getLocalizedContext().getString(2132017660)));
        for (Feature item : (Iterable<Feature>) features) {
            rows.add(new ItemRow(item));
        }
        return rows;
    }

    @Override
    public final Flow getState() {
        return this.featureState;
    }
}
