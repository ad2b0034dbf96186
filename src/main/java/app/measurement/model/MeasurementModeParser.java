/*
 * Maps exactly the strings DISTANCE and AREA to MeasurementMode.Distance and MeasurementMode.Area;
 * the match is case-sensitive, and any other text returns null rather than throwing, so callers
 * must handle null.
 */
package app.measurement.model;

import kotlin.jvm.internal.Intrinsics;

public final class MeasurementModeParser {
    public static MeasurementMode parse(String rawString) {
        MeasurementMode measurementMode;
        Intrinsics.checkNotNullParameter(rawString, "rawString");
        if (rawString.equals("DISTANCE")) {
            measurementMode = MeasurementMode.Distance;
        } else if (rawString.equals("AREA")) {
            measurementMode = MeasurementMode.Area;
        } else {
            measurementMode = null;
        }
        return measurementMode;
    }
}
