package saved.tasks

import com.melralor.gps.area.calculator.ui.saved.SavedViewModelImpl

internal class UpdateSavedStateLoop(
    private val viewModel: SavedViewModelImpl
) {
    suspend fun run() {
        // Reloads the measurements until the state flow accepts them without a concurrent change.
        while (true) {
            // The value is read before the reload so compareAndSet can detect a write made
            // meanwhile.
            val current = viewModel.selectionState.value
            val next = viewModel.databaseManager.getMeasurements()
            // On a lost race the repository is read again; the loop ends only after a successful
            // swap.
            if (viewModel.selectionState.compareAndSet(current, next)) break
        }
    }
}
