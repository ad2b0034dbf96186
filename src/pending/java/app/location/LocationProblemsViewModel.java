package app.location;

import app.flow.Emitter;
import app.flow.StateStream;
import app.locationproblems.LocationProblem;
import app.orientation.BaseViewModel;

/**
 * Exposes the problem list as state, plus separate event streams that the fragment observes.
 */
public abstract class LocationProblemsViewModel extends BaseViewModel {
    public abstract void fixProblem(LocationProblem locationProblem);

    public abstract StateStream getProblems();

    public abstract Emitter getPermissionEvents();

    public abstract Emitter getSettingsEvents();

    public abstract Emitter getRefreshEvents();

    public abstract Emitter getDialogEvents();

    public abstract void refresh();
}
