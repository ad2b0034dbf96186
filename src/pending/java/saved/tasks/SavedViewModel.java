package saved.tasks;

import android.net.Uri;

import app.orientation.BaseViewModel;
import exporting.ExporterType;
import model.MeasurementSummary;
import model.SortType;
import streams.DataStream;
import streams.EventStream;
import streams.StateStream;

import java.util.List;
import java.util.Set;

/**
 * Contract the saved screen drives: streams for the list, export and delete state, plus the user
 * actions.
 */
public abstract class SavedViewModel extends BaseViewModel {
    public abstract DataStream getLocationState();

    public abstract StateStream getExportState();

    public abstract EventStream getDeleteState();

    /**
     * Lists passed here come straight from the fragment callbacks without copying.
     */
    public abstract void deleteMeasurements(List locationDataList);

    public abstract void clearSelection();

    public abstract void exportMeasurements(List locationDataList, ExporterType exporterType);

    public abstract void updateSortType(SortType sortType);

    public abstract void updateSelection(Set selected);

    public abstract void saveLocation(MeasurementSummary measurement);

    public abstract void renameLocation(MeasurementSummary measurement, String name);

    public abstract void importFile(Uri uri);
}
