/*
 * Contract for turning a LatLng2 location into a LatLng3 built from two formatted strings.
 */
package coordinates;

import app.location.model.LatLng2;
import app.location.model.LatLng3;

public interface CoordinateFormatter {
    LatLng3 format(LatLng2 latLng);
}
