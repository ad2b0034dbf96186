package app.map.tasks;

import app.core.Unit;

import com.melralor.gps.area.calculator.ui.map.MapFragment;

import app.function.Function2;

import app.common.CoroutineUtils;
import app.coroutine.CoroutineSingletons;
import app.coroutine.impl.SuspendBlock;
import app.continuation.Continuation;
import app.location.LocationResult;

/**
 * Suspend block that refreshes the location each time a LocationResult arrives.
 */
public final class MeasurementResetCoroutine extends SuspendBlock implements Function2 {
    public final MapFragment fragment;

    public MeasurementResetCoroutine(MapFragment fragment, Continuation continuation) {
        this.fragment = fragment;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Runs the body right away on a new copy; the value itself is not used.
        MeasurementResetCoroutine coroutine = (MeasurementResetCoroutine) create((Continuation) completion, (LocationResult) value);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new MeasurementResetCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        // Refresh reads current fragment state, not the emitted value.
        this.fragment.refreshLocation();
        return Unit.INSTANCE;
    }
}
