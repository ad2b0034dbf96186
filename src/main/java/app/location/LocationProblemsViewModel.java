/*
 * Declares what the location-problems dialog needs from its view model: a problem-list state, four
 * event streams, and actions to fix a problem or refresh.
 */
package app.location;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import app.locationproblems.LocationProblem;
import app.orientation.BaseViewModel;

public abstract class LocationProblemsViewModel extends BaseViewModel {
    public abstract void fixProblem(LocationProblem locationProblem);

    public abstract StateFlow getProblems();

    public abstract Flow getPermissionEvents();

    public abstract Flow getSettingsEvents();

    public abstract Flow getRefreshEvents();

    /**
     * The fragment casts each dialog event to Unit.
     */
    public abstract Flow getDialogEvents();

    public abstract void refresh();

    /** A tap on a problem row starts fixing that problem. */
    public final void onProblemClick(LocationProblem problem) {
        fixProblem(problem);
    }
}
