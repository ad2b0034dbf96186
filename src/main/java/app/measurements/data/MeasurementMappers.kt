package app.measurements.data

import app.measurement.model.Measurement
import app.measurement.model.MeasurementEntity
import app.measurement.model.MeasurementRef
import app.measurement.model.PointEntity
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * The row stored for a measurement: dates in epoch milliseconds, the mode's stored form, and the
 * perimeter, area and length with a centre (of a full measurement's points, or the summary's own).
 */
fun MeasurementRef.toEntity(): MeasurementEntity {
    val center: LatLng? = if (this is Measurement) {
        val points = this.points.filterIsInstance<LatLng>()
        // LatLngBounds.build() throws with no points included, hence the empty check. The centre
        // is the bounds' middle, not the average: (0,0) and (2,4) give (1,2).
        if (points.isEmpty()) null else points.fold(LatLngBounds.builder()) { b, p -> b.include(p) }.build().center
    } else {
        // A summary has no points; its stored centre passes through unchanged.
        firstLatLng
    }
    // Non-LatLng entries were skipped above. The mode is stored as its value, not its constant
    // name.
    return MeasurementEntity(
        id,
        name,
        createDate.toEpochMilliseconds(),
        editDate.toEpochMilliseconds(),
        perimeter,
        area,
        distance,
        measurementMode.value,
        center?.latitude,
        center?.longitude,
        thumbnailPath,
    )
}

/** The row stored for one point of the measurement with the given uid (the id is assigned by the table). */
fun LatLng.toPointEntity(measurementUid: String): PointEntity = PointEntity(0, latitude, longitude, measurementUid)
