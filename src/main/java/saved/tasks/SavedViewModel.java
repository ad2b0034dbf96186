/*
 * Abstract view-model contract for the saved-measurements screen: the three state streams the
 * fragment observes and the actions its callbacks invoke.
 */
package saved.tasks;

import android.net.Uri;

import app.orientation.BaseViewModel;
import exporting.ExporterType;
import app.measurement.model.MeasurementSummary;
import model.SortType;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import java.util.List;
import java.util.Set;

public abstract class SavedViewModel extends BaseViewModel {
    public abstract StateFlow getLocationState();

    public abstract StateFlow getExportState();

    public abstract MutableSharedFlow getDeleteState();

    /**
     * SavedFragmentListener kind 1 calls this with the list it receives.
     */
    public abstract void deleteMeasurements(List locationDataList);

    public abstract void clearSelection();

    public abstract void exportMeasurements(List locationDataList, ExporterType exporterType);

    public abstract void updateSortType(SortType sortType);

    /**
     * Receives the set that SavedFragmentListener forwards for any kind above 2.
     */
    public abstract void updateSelection(Set selected);

    public abstract void deleteMeasurement(MeasurementSummary measurement);

    /** Deletes every saved measurement. */
    public abstract void refresh();

    /**
     * SavedFragmentCallback kind 1 passes in a name that may be null.
     */
    public abstract void renameLocation(MeasurementSummary measurement, String name);

    public abstract void importFile(Uri uri);
}
