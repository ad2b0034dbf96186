package app.map.tasks;

import app.intent.IntentGenerator;

import app.core.Point2;
import app.core.Unit;

import com.melralor.gps.area.calculator.R;
import com.melralor.gps.area.calculator.ui.map.MapFragment;

import app.measurement.MapMode;
import app.measurement.MapModes;
import app.measurement.MapState;
import app.measurement.MeasurementRequest;
import app.measurement.ToggleableMode;
import app.measurement.MeasurementMode;

import app.common.CoroutineUtils;
import app.intrinsics.Intrinsics;
import app.location.LocationResult;
import app.function.Function1;
import app.map.state.MapStateHolder;
import app.map.state.MeasurementController;
import app.map.state.MeasurementSession;
import app.map.state.ModeSelection;
import maps.internal.listeners.LocationUtils;

/**
 * One callback class for several map actions; kind picks the branch and every branch returns Unit.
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
        switch (this.kind) {
            case 0:
                // Kind 0: the argument is a name used to save the current main state.
                String str = (String) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MapStateHolder mapStateHolder = fragment.mapStateHolder;
                if (mapStateHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mapStateHolder");
                    throw null;
                }
                MapState mainState = mapStateHolder.state;
                // Without a main state nothing is saved and an error message is shown instead.
                if (mainState == null) {
                    Error error = new Error("No main state");
                    LocationUtils.showError(fragment, LocationUtils.getString(2132018549, fragment), error);
                } else {
                    fragment.getViewModel().applyUpdate(new MeasurementRequest(mainState.points, mainState.measurementMode), str, new MeasurementResultContinuation(fragment, null, 1));
                }
                return unit;
            case 1:
                // Kinds 1 to 6 take a LocationResult; only kind 2 reads it.
                LocationResult locationResult = (LocationResult) value;
                fragment.getMeasurementController().setTracking(true);
                return unit;
            case 2:
                LocationResult locationResult2 = (LocationResult) value;
                IntentGenerator intentGenerator = fragment.intentGenerator;
                if (intentGenerator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("intentGenerator");
                    throw null;
                }
                LocationUtils.launchIntent(fragment, intentGenerator.createShareIntent(locationResult2.location));
                return unit;
            case 3:
                LocationResult locationResult3 = (LocationResult) value;
                fragment.getNavigator().startMeasurement(MeasurementMode.Area);
                return unit;
            case 4:
                LocationResult locationResult4 = (LocationResult) value;
                fragment.getNavigator().startMeasurement(MeasurementMode.Distance);
                return unit;
            case 5:
                LocationResult locationResult5 = (LocationResult) value;
                MapState state = fragment.getMeasurementController().getState();
                if (state != null) {
                    currentMode = state.mapMode;
                }
                // In LOCATE mode locating starts only if location is available, else a message is
                // shown.
                if (Intrinsics.areEqual(currentMode, MapModes.LOCATE)) {
                    if (fragment.getMeasurementController().isLocationAvailable()) {
                        fragment.getMeasurementController().startLocating();
                    } else {
                        LocationUtils.showMessage(LocationUtils.getString(2132018406, fragment), fragment);
                    }
                } else if (currentMode instanceof ToggleableMode) {
                    boolean wasActive = ((ToggleableMode) currentMode).active;
                    ToggleableMode toggledMode = new ToggleableMode(!wasActive);
                    MeasurementController controller = fragment.getMeasurementController();
                    ModeSelection selection = controller.modeSelection;
                    if (selection == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // The new mode must be allowed from the current one, otherwise this throws
                    // before any state changes.
                    if (!selection.mode.canSwitchTo(toggledMode)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    MeasurementMode measurementMode = selection.measurementMode;
                    Intrinsics.checkNotNullParameter(measurementMode, "measurementMode");
                    controller.modeSelection = new ModeSelection(toggledMode, measurementMode);
                    MeasurementSession session = controller.session;
                    session.getClass();
                    // Session is marked toggled only when the new mode equals TOGGLED_ON.
                    session.toggled = toggledMode.equals(MapModes.TOGGLED_ON);
                    controller.getOverlay().refresh();
                    // Location is refreshed only when switching from inactive to active.
                    if (!wasActive) {
                        fragment.refreshLocation();
                    }
                    fragment.refreshViews();
                }
                return unit;
            // Any kind above 5 opens the snap point modal with a null latLng.
            default:
                LocationResult locationResult6 = (LocationResult) value;
                fragment.getNavigator().navigate(R.id.snap_point_modal, CoroutineUtils.bundleOf(new Point2("latLng", null)));
                return unit;
        }
    }
}
