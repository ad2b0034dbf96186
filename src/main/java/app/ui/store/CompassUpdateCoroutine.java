/*
 * Pushes a new measurement-unit choice to the compass and terrain meter listeners. create stores
 * the incoming MeasurementUnits in value, and invokeSuspend converts its unit mode with
 * ViewModelStores.toDistanceUnit, builds one units object per registry, writes it as that
 * registry's state and offers it to every registered service holder. Nothing in it suspends, so
 * each invocation finishes and returns Unit in one pass. It checks gpsCompass and terrainRadar on
 * MainActivity, which the kind 0 branch of MainActivityCallback assigns, so it must run only after
 * that injection.
 */
package app.ui.store;

import compass.CompassUnits;

import kotlin.coroutines.Continuation;

import coroutines.CoroutineUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.lifecycle.QueueDrainCoroutineKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.measurement.model.MeasurementUnits;
import app.measurement.model.UnitMode;

import app.queue.MeterRegistry;
import app.queue.MeterServiceHolder;

import registry.CompassRegistry;
import registry.CompassServiceHolder;

import stores.ViewModelStores;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.units.MeterUnits;

import app.location.model.MDistanceType;

import com.melralor.gps.area.calculator.ui.MainActivity;

import java.util.Set;

public final class CompassUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Argument captured by create; invokeSuspend casts it to MeasurementUnits, so any other type
     * fails there.
     */
    public Object value;
    public final MainActivity activity;

    public CompassUpdateCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the same activity, so every invocation
        // carries its own value.
        return ((CompassUpdateCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CompassUpdateCoroutine compassUpdateCoroutine = new CompassUpdateCoroutine(this.activity, continuation);
        compassUpdateCoroutine.value = obj;
        return compassUpdateCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        MeasurementUnits measurementUnits = (MeasurementUnits) this.value;
        // Only checks that gpsCompass was assigned; the update itself goes through the
        // CompassRegistry singleton.
        if (this.activity.gpsCompass == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gpsCompass");
            throw null;
        }
        MDistanceType distanceUnit = ViewModelStores.toDistanceUnit(measurementUnits.unitMode);
        CompassUnits compassUnits = new CompassUnits(distanceUnit);
        CompassRegistry compassRegistry = CompassRegistry.INSTANCE;
        compassRegistry.getClass();
        compassRegistry.state = compassUnits;
        // The state field is set before the loop, and each holder's service is offered the same
        // CompassUnits instance.
        for (CompassServiceHolder compassServiceHolder : (Set<CompassServiceHolder>) compassRegistry.listeners) {
            compassServiceHolder.getClass();
            QueueDrainCoroutineKt.offerTo(compassServiceHolder.service, compassUnits);
        }
        // Checked after the compass update, so an unassigned terrainRadar throws with the compass
        // listeners already updated.
        if (this.activity.terrainRadar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("terrainRadar");
            throw null;
        }
        UnitMode resultKind = measurementUnits.unitMode;
        MDistanceType distanceUnit2 = ViewModelStores.toDistanceUnit(resultKind);
        MDistanceType distanceUnit3 = ViewModelStores.toDistanceUnit(resultKind);
        // Both constructor arguments come from the same unit mode, so the two distance types are
        // always equal.
        MeterUnits terrainUnits = new MeterUnits(distanceUnit3, distanceUnit2);
        MeterRegistry meterRegistry = MeterRegistry.INSTANCE;
        meterRegistry.getClass();
        meterRegistry.meterState = terrainUnits;
        for (MeterServiceHolder meterServiceHolder : (Set<MeterServiceHolder>) meterRegistry.listeners) {
            meterServiceHolder.getClass();
            QueueDrainCoroutineKt.offerTo(meterServiceHolder.service, terrainUnits);
        }
        return Unit.INSTANCE;
    }
}
