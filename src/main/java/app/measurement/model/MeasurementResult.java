/*
 * Parcelable read-only view of a measurement's circumference, area, length, mode and centre point.
 */
package app.measurement.model;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public interface MeasurementResult extends Parcelable {
    double circumference();

    double area();

    MeasurementMode measurementMode();

    double length();

    LatLng centerPoint();
}
