/*
 * Checks Measurement's geometry on a square of about 100 m a side and its Parcelable round trip.
 * measurement builds every case with a fixed id, name and times and the first MeasurementMode, so
 * only the points differ between cases.
 */
package com.melralor.gps.area.calculator;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import app.measurement.model.Measurement;
import app.measurement.model.MeasurementMode;
import com.google.android.gms.maps.model.LatLng;
import java.util.Arrays;
import java.util.List;
import kotlinx.datetime.Instant;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    /** A square of about 100 m a side near the equator. */
    private static final List<LatLng> SQUARE = Arrays.asList(new LatLng(0, 0), new LatLng(0, 0.000898315),
            new LatLng(0.000898315, 0.000898315), new LatLng(0.000898315, 0));

    private static Measurement measurement(List<LatLng> points) {
        Instant time = Instant.Companion.fromEpochMilliseconds(1_700_000_000_000L);
        return new Measurement("id-1", "Field", time, time, MeasurementMode.values()[0], null, points);
    }

    @Test
    public void areaAndPerimeterOfAClosedSquare() {
        Measurement square = measurement(SQUARE);
        // Area must be within 50 m² of 10,000. The perimeter closes the ring, 4 × 100 = 400, while
        // distance follows the open path over three sides, 300.
        assertEquals(10_000, square.getArea(), 50);
        assertEquals(400, square.getPerimeter(), 1);
        assertEquals(300, square.getDistance(), 1);
    }

    @Test
    public void twoPointsHaveNoAreaAndTheirLineAsPerimeter() {
        // The first two corners enclose no area, and the perimeter is the single 100 m segment
        // between them.
        Measurement line = measurement(SQUARE.subList(0, 2));
        assertEquals(0, line.getArea(), 0.001);
        assertEquals(100, line.getPerimeter(), 1);
    }

    @Test
    public void survivesAParcelRoundTrip() {
        Measurement square = measurement(SQUARE);
        Parcel parcel = Parcel.obtain();
        square.writeToParcel(parcel, 0);
        // Rewinding to position 0 lets CREATOR read back what writeToParcel wrote; the assertion
        // relies on Measurement's equals.
        parcel.setDataPosition(0);
        assertEquals(square, Measurement.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
