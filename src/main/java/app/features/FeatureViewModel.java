/*
 * Base view model whose state flow the feature list screen collects.
 */
package app.features;

import kotlinx.coroutines.flow.Flow;

import app.orientation.BaseViewModel;

public abstract class FeatureViewModel extends BaseViewModel {
    public abstract Flow getState();
}
