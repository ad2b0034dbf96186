package app.measurement.model;

import com.google.android.gms.maps.model.LatLng;

import kotlinx.datetime.Instant;

/**
 * A stored measurement as the list, export and detail screens see it: either a full Measurement
 * with its points or a MeasurementSummary row.
 */
public interface MeasurementRef {
    String getId();

    String getName();

    Instant getCreateDate();

    Instant getEditDate();

    MeasurementMode getMeasurementMode();

    String getThumbnailPath();

    double getArea();

    double getPerimeter();

    double getDistance();

    /**
     * For a MeasurementSummary this is its stored centre location, not a first point.
     */
    LatLng getFirstLatLng();
}
