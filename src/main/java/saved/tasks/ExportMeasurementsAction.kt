/*
 * Loads the full measurements for the given references, writes them into one timestamped file with
 * the loader chosen by export type, and offers that file through a share chooser. File creation
 * and saving are wrapped so that a failure there posts a retry error instead of throwing. Loading
 * the measurements happens before, and outside, that wrapper.
 */
package saved.tasks

import android.content.Intent
import com.melralor.gps.area.calculator.R
import com.melralor.gps.area.calculator.ui.saved.SavedViewModelImpl
import app.storage2.FileLoader
import exporting.ExporterType as ExportType
import kotlinx.datetime.Clock
import app.measurement.model.MeasurementRef

class ExportMeasurementsAction(
    private val measurements: List<MeasurementRef>,
    private val viewModel: SavedViewModelImpl,
    private val exportType: ExportType,
) {

    suspend fun run() {

        val fullMeasurements = measurements
            .map { ref ->
                viewModel.databaseManager.loadMeasurement(ref)
            }

        // GPX takes the second formatter element and KML the first, and each is cast to
        // FileLoader.
        val fileLoader = when (exportType) {
            ExportType.GPX -> viewModel.formatter.second as FileLoader
            ExportType.KML -> viewModel.formatter.first as FileLoader
        }

        // With exactly one measurement the file is stamped with that measurement's creation date;
        // with none or several, the current time is used.
        val createInstant = when {
            fullMeasurements.size == 1 -> fullMeasurements.first().createDate
            else -> Clock.System.now()
        }

        val exported = runCatching {

            val fileName = fileLoader.extension

            viewModel.fileManager
                .createTimestampedFile(createInstant, fileName)
                .getOrThrow()
                .also {

                    // Any save failure is rethrown here so that runCatching records it.
                    fileLoader.saveFiles(it, fullMeasurements).getOrThrow()
                }
        }

        exported.getOrNull()?.also { file ->

            with (viewModel.deepLinkBuilder) {

                viewModel.sendEvent(
                    viewModel.dismissChannel,
                    Intent.createChooser(
                        createShareIntent(file),
                        (context as android.content.Context).getString(R.string.export_title)
                    )
                )
            }
        }

        exported.exceptionOrNull()
            ?.also { throwable ->

                viewModel.postError(
                    viewModel.getStringResource(R.string.retry_toast),
                    throwable
                )
            }
    }
}
