/*
 * Saves, loads and deletes measurements through MeasurementDao, converting domain objects
 * (Measurement, MeasurementSummary, MeasurementRef) to and from entity rows, with each
 * measurement's points stored as separate point rows. Every write method calls notifyObservers
 * after its DAO call returns. Reads turn the stored mode string back into a MeasurementMode,
 * falling back to Area, and turn epoch-millisecond dates into Instant values.
 */
package app.measurements.data

import app.measurement.model.Measurement
import app.measurement.model.MeasurementEntity
import app.measurement.model.MeasurementMode
import app.measurement.model.MeasurementModeParser.parse as parseMeasurementMode
import app.measurement.model.MeasurementRef
import app.measurement.model.MeasurementSummary
import app.measurement.model.PointEntity
import dao.MeasurementDao
import kotlinx.datetime.Instant
import com.google.android.gms.maps.model.LatLng
import com.melralor.gps.area.calculator.ui.saved.SavedViewModelImpl

class MeasurementRepository(private val database: MeasurementDao) {

    @JvmField
    val observers: MutableSet<SavedViewModelImpl> = java.util.concurrent.CopyOnWriteArraySet()

    suspend fun saveMeasurement(measurement: Measurement) {
        val entity = measurement.toEntity()
        // Each point row is keyed by the entity's id, which links it to the measurement row saved
        // in the same DAO call.
        val pointEntities = measurement.points.map { it.toPointEntity(entity.id) }
        database.saveMeasurementAndPoints(entity, pointEntities)
        notifyObservers()
    }

    suspend fun saveMeasurements(measurements: ArrayList<Measurement>) {
        val entries: List<Pair<MeasurementEntity, List<PointEntity>>> =
            measurements.map { m -> Pair(m.toEntity(), m.points.map { p -> p.toPointEntity(m.uid) }) }
        // The whole batch goes to the DAO in one call, and observers are notified once for all
        // measurements rather than once for each.
        database.saveMeasurementEntries(entries)
        notifyObservers()
    }

    suspend fun getMeasurements(): List<MeasurementSummary> {
        val measurements = database.getMeasurements()
        return measurements.map { m ->
            val mode = parseMeasurementMode(m.measurementMode) ?: MeasurementMode.Area
            // A center is built only when both coordinates are stored; if either is null, the
            // summary gets no center.
            val center = if (m.centerLatitude != null && m.centerLongitude != null) {
                LatLng(m.centerLatitude, m.centerLongitude)
            } else {
                null
            }
            MeasurementSummary(
                m.id,
                m.name,
                Instant.fromEpochMilliseconds(m.createDate),
                Instant.fromEpochMilliseconds(m.editDate),
                m.circumference,
                m.area,
                m.length,
                mode,
                center,
                m.thumbnailPath,
            )
        }
    }

    suspend fun loadMeasurement(summary: MeasurementRef): Measurement {
        val entity = summary.toEntity()
        // Points are fetched by the measurement's id and kept in the order the DAO returns them.
        val points = database.getMeasurementPoints(entity.id)
        val mode = parseMeasurementMode(entity.measurementMode) ?: MeasurementMode.Area
        return Measurement(
            entity.id,
            entity.name,
            Instant.fromEpochMilliseconds(entity.createDate),
            Instant.fromEpochMilliseconds(entity.editDate),
            mode,
            entity.thumbnailPath,
            points.map { LatLng(it.latitude, it.longitude) }.toMutableList(),
        )
    }

    private fun notifyObservers() {
        observers.forEach {
            it.clearSelection()
        }
    }

    suspend fun deleteMeasurement(measurement: MeasurementRef) {
        val entity = measurement.toEntity()
        database.delete(entity)
        notifyObservers()
    }

    suspend fun deleteAllMeasurements() {
        database.deleteAll()
        notifyObservers()
    }

    suspend fun insertMeasurement(measurement: MeasurementSummary) {
        val entity = measurement.toEntity()
        // Only the measurement row is written here; no point rows are saved.
        database.insert(entity)
        notifyObservers()
    }

    suspend fun updateMeasurement(measurement: Measurement) {
        val entity = measurement.toEntity()
        val pointEntities = measurement.points.map { it.toPointEntity(entity.id) }
        database.updateMeasurementAndPoints(entity, pointEntities)
        notifyObservers()
    }
}
