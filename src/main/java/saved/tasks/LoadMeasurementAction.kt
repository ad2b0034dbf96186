/*
 * Loads the full measurement behind a summary and puts it into the fragment's map state holder as
 * a secondary state in alternate map mode. The state is assigned before navigating to the
 * saved-measurement screen.
 */
package saved.tasks

import com.melralor.gps.area.calculator.ui.saved.SavedFragment
import app.measurement.model.MapModeKind
import app.measurement.model.MapState
import app.measurement.model.MeasurementSummary
import app.measurement.model.SecondaryState

class LoadMeasurementAction(
    private val fragment: SavedFragment,
    private val summary: MeasurementSummary,
) {

    suspend fun run() {

        val measurement = fragment
            .databaseManager
            .loadMeasurement(summary)

        with(fragment.mapStateHolder) {

            this.state = SecondaryState(

                measurement,

                MapState(

                    MapModeKind.ALTERNATE,

                    measurement.measurementMode,

                    measurement.points,

                    emptyList<Any>()
                )
            )
        }

        // A measurement with no name gets the title "-".
        fragment.routing.navigateToSavedMeasurement(
            measurementTitle = measurement.name ?: "-"
        )
    }
}
