package coordinates;

import geo.LatLng2;
import geo.LatLng3;

/**
 * Maps a latitude/longitude pair into a pair of display strings for one grid system.
 */
public interface CoordinateFormatter {
    LatLng3 format(LatLng2 latLng);
}
