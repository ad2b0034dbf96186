package mapper;

import android.content.Context;

import app.location.model.LatLng2;
import app.location.model.MDistanceType;
import app.location.model.LocationResult;
import app.measurement.model.AreaUnit;
import app.measurement.model.MeasurementMode;
import app.measurement.model.MeasurementPoints;
import app.measurement.model.MeasurementRef;
import app.measurement.model.MeasurementUnits;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.melralor.gps.area.calculator.R;

import F7.DetailInfo;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import model.ContactInfo;

/**
 * Formats measurements for the screens in the user's units: the info card of the map and saved
 * detail screens (DetailInfo) and the rows of the saved list (ContactInfo). Areas and lengths are
 * shown in every selected unit (MeasurementUnits: areaUnitTypes for areas, distanceUnitTypes for
 * lengths; both hold AreaUnit codes), metres when none is selected.
 */
public final class ModelMapper {
    public final Context context;

    public ModelMapper(Context context) {
        this.context = context;
    }

    /** The info card of a measurement: area (areas only), perimeter or distance, point count; null without points. */
    public final DetailInfo toDetailInfo(MeasurementPoints measurement, MeasurementUnits units) {
        // Only a null measurement gives null; one with no points still gets a card with zero
        // lengths and a count of 0.
        if (measurement == null) {
            return null;
        }
        // Entries that are not LatLng are dropped, so lengths and the count cover only LatLng
        // points.
        List<LatLng> points = latLngs(measurement.points);
        if (measurement.measurementMode == MeasurementMode.Area) {
            List<LatLng> ring = closedRing(points);
            // Fewer than three points enclose nothing, so the area shows as zero rather than
            // computed.
            return new DetailInfo(
                    context.getString(R.string.info_area, formatArea(points.size() > 2 ? SphericalUtil.computeArea(points) : 0.0, units)),
                    context.getString(R.string.info_perimeter, formatLength(SphericalUtil.computeLength(ring), units)),
                    context.getString(R.string.info_points, points.size()),
                    null);
        }
        return new DetailInfo(
                context.getString(R.string.info_distance, formatLength(SphericalUtil.computeLength(points), units)),
                null,
                context.getString(R.string.info_points, points.size()),
                null);
    }

    /** toDetailInfo under the name the saved detail screen calls. */
    public final DetailInfo mapDetails(MeasurementPoints measurement, MeasurementUnits units) {
        return toDetailInfo(measurement, units);
    }

    /** One saved-list row: name, date, area (areas only), distance from the current location (when both are known), perimeter or length, kind, thumbnail. */
    public final ContactInfo toItem(MeasurementRef ref, LocationResult location, MeasurementUnits units) {
        boolean isArea = ref.getMeasurementMode() == MeasurementMode.Area;
        // Date and time in the default locale's medium date and short time style; no create date
        // leaves it null.
        String date = ref.getCreateDate() == null ? null
                : DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(ref.getCreateDate().toEpochMilliseconds()));
        String area = isArea ? formatArea(ref.getArea(), units) : null;
        String away = null;
        // Distance is measured to the measurement's first point, and shown only when it and the
        // current location are both known.
        LatLng center = ref.getFirstLatLng();
        LatLng2 here = location != null && location.coordinate != null ? location.coordinate.latLng : null;
        if (center != null && here != null) {
            away = formatLength(SphericalUtil.computeDistanceBetween(new LatLng(here.latitude, here.longitude), center), units);
        }
        // An area's row shows its perimeter in the length slot, a distance its length.
        String length = formatLength(isArea ? ref.getPerimeter() : ref.getDistance(), units);
        String kind = context.getString(isArea ? R.string.map_button_area : R.string.map_button_distance);
        return new ContactInfo(ref, ref.getName(), date, area, away, length, kind, ref.getThumbnailPath());
    }

    /** The area (square metres) in every selected area unit, joined by " / ". */
    public final String formatArea(double squareMeters, MeasurementUnits units) {
        List<String> parts = new ArrayList<>();
        for (AreaUnit unit : selected(units == null ? null : units.areaUnitTypes)) {
            parts.add(format(squareMeters / squareMetersPer(unit), areaSymbol(unit)));
        }
        // Order follows the set's iteration. Example, English locale: 15000 m² with Hectare and
        // Acre gives "1.50 ha / 3.71 ac".
        return String.join(" / ", parts);
    }

    /** The length (metres) in every selected length unit, joined by " / ". */
    public final String formatLength(double meters, MeasurementUnits units) {
        List<String> parts = new ArrayList<>();
        // The settings hold the length units as MDistanceType (PreferenceKeys.readAreaUnits).
        for (Object unit : units == null || units.distanceUnitTypes == null ? Collections.emptySet() : units.distanceUnitTypes) {
            if (unit instanceof MDistanceType) parts.add(((MDistanceType) unit).format(meters));
        }
        if (!parts.isEmpty()) return String.join(" / ", parts);
        // Reached only with no MDistanceType entry; metres when the set holds no AreaUnit either.
        for (AreaUnit unit : selected(units == null ? null : units.distanceUnitTypes)) {
            parts.add(format(meters / metersPer(unit), lengthSymbol(unit)));
        }
        return String.join(" / ", parts);
    }

    private static List<AreaUnit> selected(Set set) {
        List<AreaUnit> result = new ArrayList<>();
        if (set != null) {
            for (Object unit : set) {
                if (unit instanceof AreaUnit) {
                    result.add((AreaUnit) unit);
                }
            }
        }
        // A null or empty selection gives metres, so the text is never empty.
        return result.isEmpty() ? Collections.singletonList(AreaUnit.Meter) : result;
    }

    private static String format(double value, String symbol) {
        // Two decimals; the default locale decides the decimal separator, e.g. 1,50 in German.
        return String.format(Locale.getDefault(), "%.2f %s", value, symbol);
    }

    private static double squareMetersPer(AreaUnit unit) {
        switch (unit) {
            // Exact factors: each square unit is its length factor squared, e.g. 0.3048² =
            // 0.09290304; 1000 m² is 10763.91 ft².
            case Foot: return 0.09290304;
            case Yard: return 0.83612736;
            case Acre: return 4046.8564224;
            case Mile: return 2589988.110336;
            case Ar: return 100.0;
            case Hectare: return 10000.0;
            case Kilometer: return 1000000.0;
            default: return 1.0;
        }
    }

    private static String areaSymbol(AreaUnit unit) {
        switch (unit) {
            case Foot: return "ft²";
            case Yard: return "yd²";
            case Acre: return "ac";
            case Mile: return "mi²";
            case Ar: return "a";
            case Hectare: return "ha";
            case Kilometer: return "km²";
            default: return "m²";
        }
    }

    /** Lengths use the linear units among the codes (Ar, Hectare and Acre fall back to metres). */
    private static double metersPer(AreaUnit unit) {
        switch (unit) {
            // International foot, yard and mile; 1609.344 m is 5280 ft.
            case Foot: return 0.3048;
            case Yard: return 0.9144;
            case Mile: return 1609.344;
            case Kilometer: return 1000.0;
            default: return 1.0;
        }
    }

    private static String lengthSymbol(AreaUnit unit) {
        switch (unit) {
            case Foot: return "ft";
            case Yard: return "yd";
            case Mile: return "mi";
            case Kilometer: return "km";
            default: return "m";
        }
    }

    private static List<LatLng> latLngs(List points) {
        List<LatLng> result = new ArrayList<>();
        if (points != null) {
            for (Object point : points) {
                if (point instanceof LatLng) {
                    result.add((LatLng) point);
                }
            }
        }
        return result;
    }

    /** The points with the first repeated at the end, so the length is the ring's perimeter. */
    private static List<LatLng> closedRing(List<LatLng> points) {
        List<LatLng> ring = new ArrayList<>(points);
        // Two points stay open: their perimeter is the one segment, not there and back.
        if (points.size() > 2) {
            ring.add(points.get(0));
        }
        return ring;
    }
}
