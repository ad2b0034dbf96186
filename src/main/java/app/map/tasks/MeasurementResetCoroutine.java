/*
 * Adds the current location to the map, if the fragment finds it needed, each time a
 * LocationResult arrives. invoke creates a fresh instance through create and runs invokeSuspend at
 * once; nothing suspends, so the result is always Unit.INSTANCE.
 */
package app.map.tasks;

import kotlin.Unit;

import com.melralor.gps.area.calculator.ui.map.MapFragment;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.location.model.LocationResult;

public final class MeasurementResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapFragment fragment;

    public MeasurementResetCoroutine(MapFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The value must be a LocationResult or the cast throws; create does not keep it.
        MeasurementResetCoroutine coroutine = (MeasurementResetCoroutine) create((LocationResult) value, (Continuation) completion);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MeasurementResetCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The emitted location is not used; the fragment decides from its own state whether to add
        // a point.
        this.fragment.addCurrentLocationIfNeeded();
        return Unit.INSTANCE;
    }
}
