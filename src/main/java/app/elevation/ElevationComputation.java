/*
 * Bundles five separate computations behind one three-argument function, and kind chooses which
 * one runs: picking a heading, building a target selection, checking a readiness condition,
 * sampling terrain heights along points into an ElevationProfile, and turning an ElevationProfile
 * plus units into ChartData. Kinds 0 to 3 have their own cases, and any other kind builds
 * ChartData. Arguments arrive as plain Objects and are cast, so passing the wrong types for a kind
 * fails with a ClassCastException.
 */
package app.elevation;

import kotlin.collections.CollectionsKt;
import app.lang.Results;
import kotlin.jvm.functions.Function3;
import app.location.model.LatLng2;
import app.location.model.MDistanceType;
import kotlin.jvm.internal.Intrinsics;
import model.ChartData;
import model.ElevationProfile;
import app.units.MeterUnits;
import model.TargetSelection;
import com.google.android.gms.location.DeviceOrientation;
import app.elevation2.ElevationTileHolderImpl;
import async.CoroutineUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ElevationComputation implements Function3 {
    public final int kind;

    public ElevationComputation(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                DeviceOrientation option = (DeviceOrientation) obj;
                int iIntValue = (Integer) obj2;
                // When the boolean third argument is true, the device heading is used, truncated
                // toward zero (123.7 becomes 123), or 0 if no orientation is available. When it is
                // false, the integer second argument is returned unchanged.
                return ((Boolean) obj3).booleanValue() ? option != null ? (int) option.getHeadingDegrees() : 0 : iIntValue;
            }
            case 1: {
                LatLng2 latLng2 = (LatLng2) obj;
                double dDoubleValue = (Double) obj2;
                int iIntValue2 = (Integer) obj3;
                TargetSelection selection;
                // A missing origin gives a null selection rather than an error. Otherwise the
                // bearing is the integer third argument widened to double, and the destination
                // lies the second argument's distance away along that bearing.
                if (latLng2 == null) {
                    selection = null;
                } else {
                    double bearing = iIntValue2;
                    LatLng2 destination = latLng2.destination(dDoubleValue, bearing);
                    selection = new TargetSelection(bearing, latLng2, destination);
                }
                return selection;
            }
            case 2: {
                double dDoubleValue = (Double) obj;
                Throwable error = (Throwable) obj2;
                boolean flag = (Boolean) obj3;
                // True only when the value is strictly positive, no error is present and the flag
                // is false; zero, any error or a set flag gives false.
                return dDoubleValue > 0.0 && error == null && !flag;
            }
            case 3: {
                List list = (List) obj;
                Map map = (Map) obj2;
                double dDoubleValue2 = (Double) obj3;
                Intrinsics.checkNotNullParameter(list, "latLngList");
                Intrinsics.checkNotNullParameter(map, "elevationTileHolders");
                // elevations are looked up only up to this index, the rest stays 0
                int size = (int) ((1.0 - dDoubleValue2) * (list.size() - 1));
                // Worked example for the cutoff above: 101 points and a fraction of 0.25 give
                // (int)(0.75 * 100) = 75, so indices 0 to 75 are looked up and indices 76 to 100
                // stay 0.0. A fraction of 0 looks up every point, and a fraction of 1 looks up
                // only index 0.
                Iterable iterable = (Iterable) list;
                int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                ArrayList arrayList = new ArrayList<>(capacity);
                int i = 0;
                // Becomes true once any point inside the cutoff has no tile holder in the map;
                // points past the cutoff never set it.
                boolean z = false;
                for (Object obj4 : iterable) {
                    int i2 = i + 1;
                    Double dValueOf = null;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    LatLng2 latLng22 = (LatLng2) obj4;
                    double d = 0.0;
                    if (i <= size) {
                        // Tile holders are keyed by the tile the point falls in. A missing holder
                        // leaves dValueOf null, so the point gets 0.0 and the missing flag is
                        // raised.
                        ElevationTileHolderImpl elevationTileHolder = (ElevationTileHolderImpl) map.get(latLng22.toTile());
                        if (elevationTileHolder != null) {
                            Intrinsics.checkNotNullParameter(latLng22, "latLng");
                            Object outcome;
                            computed: {
                                Throwable failure;
                                failed: {
                                    short[][] heights;
                                    double startLatitude;
                                    double startLongitude;
                                    double endLatitude;
                                    double endLongitude;
                                    // A throw while reading the tile's data and corners, or one
                                    // while interpolating, lands in the same failure branch and
                                    // becomes a failure result.
                                    try {
                                        heights = elevationTileHolder.getData();
                                        LatLng2 startCorner = elevationTileHolder.getOrigin();
                                        startLatitude = startCorner.latitude;
                                        startLongitude = startCorner.longitude;
                                        LatLng2 endCorner = elevationTileHolder.getCorner();
                                        endLatitude = endCorner.latitude;
                                        endLongitude = endCorner.longitude;
                                    } catch (Throwable th) {
                                        failure = th;
                                        break failed;
                                    }
                                    try {
                                        outcome = ElevationTileHolderImpl.Companion.interpolateElevation(latLng22, heights, startLatitude, endLatitude, startLongitude, endLongitude);
                                        break computed;
                                    } catch (Throwable th) {
                                        failure = th;
                                    }
                                }
                                outcome = CoroutineUtils.createFailure(failure);
                            }
                            Throwable thA = Results.exceptionOrNull(outcome);
                            // A missing tile yields 0.0, but a failing lookup aborts the whole
                            // profile with an Error that carries the point, its tile and the
                            // original cause.
                            if (thA != null) {
                                String message = "Failed to get elevation for " + latLng22 + " in tile " + elevationTileHolder.getLatLngTile();
                                throw new Error(message, thA);
                            }
                            dValueOf = ((Number) outcome).doubleValue();
                        }
                        if (dValueOf == null && !z) {
                            z = true;
                        }
                        if (dValueOf != null) {
                            d = dValueOf;
                        }
                    }
                    arrayList.add(Double.valueOf(d));
                    i = i2;
                }
                return new ElevationProfile(arrayList, z);
            }
            default: {
                // Only the elevation list is taken from the profile, and its missing-data flag is
                // not carried into the chart. The double second argument passes through unchanged.
                ElevationProfile profile = (ElevationProfile) obj;
                double dDoubleValue3 = (Double) obj2;
                MeterUnits units = (MeterUnits) obj3;
                Intrinsics.checkNotNullParameter(profile, "latLngElevationMap");
                Intrinsics.checkNotNullParameter(units, "measurementUnits");
                MDistanceType heightUnit = units.elevationUnit;
                ArrayList elevations = profile.elevations;
                MDistanceType distanceUnit = units.distanceUnit;
                return new ChartData(elevations, dDoubleValue3, distanceUnit, heightUnit);
            }
        }
    }
}
