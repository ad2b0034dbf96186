/*
 * Runs one of several map-screen actions on a MapFragment, chosen by the integer kind fixed at
 * construction. Kind 0 takes a name string and hands the main map state's points and measurement
 * mode to the view model's applyUpdate. Kinds 1 to 5 and the default branch take a LocationResult:
 * they move the camera, share the coordinates, start an area or distance measurement, add a point
 * or toggle location tracking, or open the snap point modal. Each branch returns Unit.INSTANCE.
 */
package app.map.tasks;

import app.dynamiclink.FirebaseBridge;

import kotlin.Pair;
import kotlin.Unit;

import com.melralor.gps.area.calculator.R;
import com.melralor.gps.area.calculator.ui.map.MapFragment;

import app.measurement.model.MapMode;
import app.measurement.model.MapModeKind;
import app.measurement.model.MapState;
import app.measurement.model.MeasurementPoints;
import app.measurement.model.LocationState;
import app.measurement.model.MeasurementMode;

import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;
import app.location.model.LocationResult;
import kotlin.jvm.functions.Function1;
import app.map.MeasureState;
import app.map.ModeState;
import app.map.RouteEditor;
import maps.internal.listeners.LocationUtils;

/**
 * One instance always performs the same action, because kind is final and invoke switches on it
 * alone.
 */
public final class MapFragmentAction implements Function1 {
    public final int kind;
    public final MapFragment fragment;

    public MapFragmentAction(MapFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        MapMode currentMode = null;
        Unit unit = Unit.INSTANCE;
        MapFragment fragment = this.fragment;
        // Kinds 0 to 5 have their own branch; any other value, negative ones included, falls to
        // the default navigation.
        switch (this.kind) {
            case 0:
                String str = (String) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MeasureState mapStateHolder = fragment.mapStateHolder;
                // An unset lateinit field throws UninitializedPropertyAccessException here, so the
                // throw null after it never runs.
                if (mapStateHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mapStateHolder");
                    throw null;
                }
                MapState mainState = mapStateHolder.mapState;
                // With no main state, an error message from a string resource is shown and no
                // update is sent to the view model.
                if (mainState == null) {
                    Error error = new Error("No main state");
                    LocationUtils.showError(fragment, LocationUtils.getString(2132018549, fragment), error);
                } else {
                    // The name from the caller travels with a copy of the main state's points and
                    // mode, and MapFragmentTask is passed as the callback.
                    fragment.getViewModel().applyUpdate(new MeasurementPoints(mainState.points, mainState.measurementMode), str, new MapFragmentTask(fragment, null, 1));
                }
                return unit;
            case 1:
                LocationResult locationResult = (LocationResult) value;
                // The LocationResult is not read; the camera goes to the map manager's own current
                // location.
                fragment.getMapManager().moveCameraToCurrentLocation(true);
                return unit;
            case 2:
                LocationResult locationResult2 = (LocationResult) value;
                FirebaseBridge intentGenerator = fragment.eventLogger;
                if (intentGenerator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("intentGenerator");
                    throw null;
                }
                // The shared text is latitude and longitude joined by a comma, e.g. 48.2 and 16.37
                // give "48.2,16.37".
                LocationUtils.launchIntent(fragment, intentGenerator.createShareIntent(LocationUtils.getString(R.string.app_name, fragment), locationResult2.coordinate.latLng.latitude + "," + locationResult2.coordinate.latLng.longitude));
                return unit;
            case 3:
                LocationResult locationResult3 = (LocationResult) value;
                fragment.getRouting().startMeasurement(MeasurementMode.Area);
                return unit;
            case 4:
                LocationResult locationResult4 = (LocationResult) value;
                fragment.getRouting().startMeasurement(MeasurementMode.Distance);
                return unit;
            case 5:
                LocationResult locationResult5 = (LocationResult) value;
                // A null saved state leaves currentMode null; then neither branch below matches
                // and nothing happens.
                MapState state = fragment.getMapManager().saveState();
                if (state != null) {
                    currentMode = state.mapMode;
                }
                if (Intrinsics.areEqual(currentMode, MapModeKind.DEFAULT)) {
                    // In default mode a point is added only when the map manager allows it;
                    // otherwise a message is shown.
                    if (fragment.getMapManager().canAddPoint()) {
                        fragment.getMapManager().addCurrentLocation();
                    } else {
                        LocationUtils.showMessage(LocationUtils.getString(2132018406, fragment), fragment);
                    }
                } else if (currentMode instanceof LocationState) {
                    // In location mode the running flag is flipped, so a running session stops and
                    // a stopped one starts.
                    boolean wasActive = ((LocationState) currentMode).running;
                    LocationState toggledMode = new LocationState(!wasActive);
                    RouteEditor controller = fragment.getMapManager();
                    ModeState selection = controller.getMeasurement();
                    // The stored measurement must exist and already be in location mode, or
                    // IllegalArgumentException is thrown before any state changes.
                    if (selection == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    if (!(selection.mapMode instanceof LocationState)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    MeasurementMode measurementMode = selection.measurementMode;
                    Intrinsics.checkNotNullParameter(measurementMode, "measurementMode");
                    // The stored measurement is replaced first, then the map helper gets the same
                    // toggled mode, keeping the two in step.
                    controller.setMeasurement(new ModeState(toggledMode, measurementMode));
                    controller.getMapHelper().updateMapMode(toggledMode);
                    // A current-location point is added only on the stopped-to-running switch.
                    if (!wasActive) {
                        fragment.addCurrentLocationIfNeeded();
                    }
                    fragment.reset();
                }
                return unit;
            default:
                LocationResult locationResult6 = (LocationResult) value;
                // The modal gets a bundle whose "latLng" entry is null, and the LocationResult is
                // not used.
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.snap_point_modal, BundleKt.bundleOf(new Pair("latLng", null)));
                return unit;
        }
    }
}
