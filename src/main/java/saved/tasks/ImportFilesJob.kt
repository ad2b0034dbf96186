/*
 * Reads a file by URI, parses it with the formatter, and emits one entry per parse result into
 * deleteState.
 */
package saved.tasks

import android.net.Uri
import com.melralor.gps.area.calculator.R
import com.melralor.gps.area.calculator.ui.saved.SavedViewModelImpl
import app.storage2.ParseSuccess
import model.ImportedMeasurement

internal class ImportFilesJob(
    private val viewModel: SavedViewModelImpl,
    private val fileUri: Uri
) {
    suspend fun run() {
        viewModel.fileManager.loadUri(fileUri)
            .getOrNull()
            ?.let { viewModel.formatter.load(it) }
            ?.let {
                // Results that are not ParseSuccess stay in the list as null measurements, so the
                // list length is kept: results [ok, failed, ok] become [m1, null, m3].
                viewModel.deleteState.emit(it.map { measurement ->
                    ImportedMeasurement((measurement as? ParseSuccess)?.measurement)
                })
            } ?: viewModel.run {
            // This is reached only when loadUri fails or formatter.load returns null, because
            // emit's Unit result never triggers the elvis.
            postError(getStringResource(R.string.import_failed), Error("Failed to import"))
        }
    }
}
