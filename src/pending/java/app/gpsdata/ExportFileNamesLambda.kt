package app.gpsdata

import com.melralor.gps.area.calculator.App

/**
 * Collects the file name of every stored measurement that has one and passes
 * the list to the file manager's saveFiles.
 */
internal suspend fun exportFileNamesLambda(
    app: App
) {
    val fileManager = app.fileManager.get()
    val databaseManager = app.databaseManager.get()

    // Measurements without a file name are dropped, so the list may be shorter than the stored
    // measurements or empty.
    val fileNames = databaseManager.getMeasurements()
        .mapNotNull { it.fileName }
    fileManager.saveFiles(fileNames)
}
