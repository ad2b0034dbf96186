package app.map.tasks;

import app.core.Unit;

import com.melralor.gps.area.calculator.ui.map.MapFragment;

import app.measurement.MapEvent;

import app.function.Function2;

import app.common.CoroutineUtils;
import app.coroutine.CoroutineSingletons;
import app.coroutine.impl.SuspendBlock;
import app.continuation.Continuation;

/**
 * Suspend block that redraws the fragment's views on each map event.
 */
public final class ViewRefreshCoroutine extends SuspendBlock implements Function2 {
    public final MapFragment fragment;

    public ViewRefreshCoroutine(MapFragment fragment, Continuation continuation) {
        this.fragment = fragment;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The event is only a trigger; its content is not read.
        ViewRefreshCoroutine coroutine = (ViewRefreshCoroutine) create((Continuation) completion, (MapEvent) value);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new ViewRefreshCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        this.fragment.refreshViews();
        return Unit.INSTANCE;
    }
}
