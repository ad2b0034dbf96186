package app.gpsdata

import app.cache.FileStore
import app.measurements.data.MeasurementRepository
import com.melralor.gps.area.calculator.App

/**
 * Collects the file name of every stored measurement that has one and passes
 * the list to the file manager's saveFiles.
 */
suspend fun exportFileNamesLambda(
    app: App
) {
    val fileManager = app.fileManager.get() as FileStore
    val databaseManager = app.databaseManager.get() as MeasurementRepository

    // Measurements without a file name are dropped, so the list may be shorter than the stored
    // measurements or empty.
    val fileNames = databaseManager.getMeasurements()
        .mapNotNull { it.thumbnailPath }
    fileManager.saveFiles(ArrayList(fileNames))
}
