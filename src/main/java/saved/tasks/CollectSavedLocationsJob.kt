/*
 * Saves every imported entry that has a measurement and drops the null ones, passing the rest to
 * the database manager as one ArrayList. An empty list is still passed.
 */
package saved.tasks

import com.melralor.gps.area.calculator.ui.saved.SavedViewModelImpl
import model.ImportedMeasurement

internal class CollectSavedLocationsJob(
    private val items: List<ImportedMeasurement>,
    private val viewModel: SavedViewModelImpl
) {
    suspend fun run() {
        items.mapNotNull { it.measurement }
            .let { viewModel.databaseManager.saveMeasurements(ArrayList(it)) }
    }
}
