package app.ui.store;

import compass.CompassUnits;

import coroutines.context.Continuation;

import coroutines.CoroutineUtils;

import app.coroutine.CoroutineSingletons;

import flows.StateHolder;

import app.functional.Combiner2;

import intrinsics.Intrinsics;

import lang.Unit;

import measurement.MeasurementUnits;
import app.measurement.model.ResultKind;

import app.queue.MeterRegistry;
import app.queue.MeterServiceHolder;

import registry.CompassRegistry;
import registry.CompassServiceHolder;

import stores.ViewModelStores;

import app.coroutines.SuspendLambda;

import terrain.TerrainUnits;

import app.location.model.DistanceUnit;
import units.UnitSystem;

import com.melralor.gps.area.calculator.ui.MainActivity;

import java.util.Set;

/**
 * Each MeasurementUnits value is pushed into both the compass registry and the meter registry. The
 * compass registry is updated first.
 */
public final class CompassUpdateCoroutine extends SuspendLambda implements Combiner2 {
    public Object value;
    public final MainActivity activity;

    public CompassUpdateCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        // Every value gets its own fresh instance, so values never share the value field.
        return ((CompassUpdateCoroutine) create((Continuation) obj2, (MeasurementUnits) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        CompassUpdateCoroutine compassUpdateCoroutine = new CompassUpdateCoroutine(this.activity, continuation);
        compassUpdateCoroutine.value = obj;
        return compassUpdateCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        MeasurementUnits measurementUnits = (MeasurementUnits) this.value;
        // If gpsCompass is not yet injected, this throws before either registry is touched.
        if (this.activity.gpsCompass == null) {
            Intrinsics.throwUninitialized("gpsCompass");
            throw null;
        }
        UnitSystem unitSystem = UnitSystem.Default;
        DistanceUnit distanceUnit = ViewModelStores.toDistanceUnit(measurementUnits.unitMode);
        CompassUnits compassUnits = new CompassUnits(distanceUnit);
        CompassRegistry compassRegistry = CompassRegistry.INSTANCE;
        compassRegistry.getClass();
        // The latest state is stored first, and then the same object is pushed to every holder
        // registered now.
        compassRegistry.state = compassUnits;
        for (CompassServiceHolder compassServiceHolder : (Set<CompassServiceHolder>) compassRegistry.listeners) {
            compassServiceHolder.getClass();
            ((StateHolder) compassServiceHolder.service).setValue(compassUnits);
        }
        // If this check throws, the compass registry has already been updated but the meter
        // registry has not.
        if (this.activity.terrainRadar == null) {
            Intrinsics.throwUninitialized("terrainRadar");
            throw null;
        }
        ResultKind resultKind = measurementUnits.unitMode;
        DistanceUnit distanceUnit2 = ViewModelStores.toDistanceUnit(resultKind);
        DistanceUnit distanceUnit3 = ViewModelStores.toDistanceUnit(resultKind);
        // Both units come from the same unitMode, so the two arguments are always equal here.
        TerrainUnits terrainUnits = new TerrainUnits(distanceUnit3, distanceUnit2);
        MeterRegistry meterRegistry = MeterRegistry.INSTANCE;
        meterRegistry.getClass();
        meterRegistry.meterState = terrainUnits;
        for (MeterServiceHolder meterServiceHolder : (Set<MeterServiceHolder>) meterRegistry.listeners) {
            meterServiceHolder.getClass();
            ((StateHolder) meterServiceHolder.service).setValue(terrainUnits);
        }
        return Unit.INSTANCE;
    }
}
