/*
 * Deletes every saved measurement through the view model's database manager when run is called.
 */
package saved.tasks

import com.melralor.gps.area.calculator.ui.saved.SavedViewModelImpl

class RefreshDataAction(
    private val viewModel: SavedViewModelImpl
) {

    suspend fun run() {
        viewModel.databaseManager.deleteAllMeasurements()
    }
}
