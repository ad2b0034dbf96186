/*
 * Refreshes the map fragment's view through reset each time a MeasurementUnits value arrives.
 * invoke makes a fresh instance through create and runs invokeSuspend directly; the body never
 * suspends, so Unit.INSTANCE is always returned.
 */
package app.map.tasks;

import kotlin.Unit;

import com.melralor.gps.area.calculator.ui.map.MapFragment;

import app.measurement.model.MeasurementUnits;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class ViewRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapFragment fragment;

    public ViewRefreshCoroutine(MapFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A value that is not MeasurementUnits makes this cast throw; create does not keep the
        // value.
        ViewRefreshCoroutine coroutine = (ViewRefreshCoroutine) create((MeasurementUnits) value, (Continuation) completion);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ViewRefreshCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The new units are not passed on; reset rereads whatever the fragment needs.
        this.fragment.reset();
        return Unit.INSTANCE;
    }
}
