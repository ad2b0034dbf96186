/*
 * Runs one deferred action per kind against the target given to the constructor, casting target to
 * the type that kind expects. Side-effect kinds return Unit: they drop an OrientationSensor's
 * listener, clear a MapFragment's map manager, or refresh a SavedFragment's or
 * LocationProblemsFragment's view model. The other kinds build and return a serial descriptor or a
 * MeasurementDatabase around a MeasurementDatabase_Impl.
 */
package app.measure;


import S8.P;

import app.features.FeatureLambda;
import app.functional.Producer;
import app.locationproblems.LocationProblem;
import app.location.LocationProblemsFragment;
import app.location.LocationProblemsViewModel;
import app.measurements.data.MeasurementDatabase;

import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.ObjectSerializer;

import com.melralor.gps.area.calculator.model.database.MeasurementDatabase_Impl;
import com.melralor.gps.area.calculator.ui.map.MapFragment;
import com.melralor.gps.area.calculator.ui.saved.SavedFragment;

import java.lang.ref.WeakReference;

public final class ActionRunner implements Producer {
    public final int kind;
    public final Object target;

    public ActionRunner(int i, Object obj) {
        this.kind = i;
        // target must match the type the kind expects; a mismatch surfaces as ClassCastException
        // only when compute runs.
        this.target = obj;
    }

    @Override
    public final Object compute() {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                OrientationSensor sensor = (OrientationSensor) obj2;
                // The listener is dropped by installing a WeakReference to nothing, so the field
                // holds a reference whose get() returns null.
                sensor.listener = new WeakReference<>(null);
                return unit;
            case 1:
                MapFragment mapFragment = (MapFragment) obj2;
                mapFragment.getMapManager().clear();
                return unit;
            case 2:
                SavedFragment savedFragment = (SavedFragment) obj2;
                savedFragment.getViewModel().refresh();
                return unit;
            case 3:
                OrientationSensor otherSensor = (OrientationSensor) obj2;
                otherSensor.listener = new WeakReference<>(null);
                return unit;
            case 4:
                Q8.g_2 descriptor = (Q8.g_2) obj2;
                return P.e(descriptor, descriptor.i);
            case 5:
                ObjectSerializer serializer = (ObjectSerializer) obj2;
                // Describes kotlin.Unit as an OBJECT kind with no element descriptors, passing a
                // FeatureLambda built from the serializer as the builder step.
                return SerialDescriptorsKt.buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], new FeatureLambda(10, serializer));

            case 6:
                LocationProblemsFragment locationProblemsFragment = (LocationProblemsFragment) obj2;
                LocationProblemsViewModel viewModel = locationProblemsFragment.getViewModel();
                LocationProblem gpsState = LocationProblem.GpsDisabled;
                viewModel.refresh();
                return unit;
            default:
                // Kinds 7 and above all land here and wrap the given MeasurementDatabase_Impl in a
                // new MeasurementDatabase on every call.
                MeasurementDatabase_Impl impl = (MeasurementDatabase_Impl) obj2;
                return new MeasurementDatabase(impl);
        }
    }
}
