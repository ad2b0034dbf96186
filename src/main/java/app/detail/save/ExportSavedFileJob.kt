/*
 * Saves the screenshot from the given TakeScreenshotJob to a file. On success, a share intent for
 * that file is sent on the view model's intent channel; on failure, the sharing_failed string is
 * posted together with the thrown error.
 */
package app.detail.save

import com.melralor.gps.area.calculator.R
import com.melralor.gps.area.calculator.ui.saved.detailed.SavedDetailedViewModelImpl

internal class ExportSavedFileJob(
    private val viewModel: SavedDetailedViewModelImpl,
    private val job: TakeScreenshotJob
) {
    suspend fun run() {
        viewModel.saveBitmapToFile(job).onSuccess {
            viewModel.sendEvent(
                viewModel.intentChannel,
                viewModel.resourceProvider.createShareIntent(it)
            )
        }.onFailure {
            viewModel.postError(viewModel.getStringResource(R.string.sharing_failed), it)
        }
    }
}
