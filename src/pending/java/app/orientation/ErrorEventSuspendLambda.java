package app.orientation;

import core.Point2;
import core.Unit;

import results.CoroutineUtils;

import coroutines.context.Continuation;
import app.coroutines.SuspendLambda;
import app.coroutine.CoroutineSingletons;
import app.functional.Combiner2;
import maps.internal.listeners.LocationUtils;

/**
 * Collects error events, where each value is a pair whose first element is a message String and
 * whose second is a Throwable, and shows them on the owning fragment.
 */
public final class ErrorEventSuspendLambda extends SuspendLambda implements Combiner2 {
    public Object value;
    public final StateHolder fragment;

    public ErrorEventSuspendLambda(StateHolder stateHolder, Continuation continuation) {
        super(2, continuation);
        this.fragment = stateHolder;
    }

    @Override
    public final Object combine(Object input, Object continuationArg) {
        Point2 point2 = (Point2) input;
        // Each value gets a new instance that runs right away, so the instance passed to
        // collectFlow only serves as a template.
        ErrorEventSuspendLambda errorEventSuspendLambda = (ErrorEventSuspendLambda) create((Continuation) continuationArg, point2);
        Unit unit = Unit.INSTANCE;
        errorEventSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object input) {
        ErrorEventSuspendLambda errorEventSuspendLambda = new ErrorEventSuspendLambda(this.fragment, continuation);
        errorEventSuspendLambda.value = input;
        return errorEventSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the result passed in is a failure, before the value is read.
        CoroutineUtils.throwOnFailure(result);
        Point2 point2 = (Point2) this.value;
        // Throws ClassCastException if first is not a String or second is not a Throwable.
        LocationUtils.showErrorFragment(this.fragment, (String) point2.first, (Throwable) point2.second);
        return Unit.INSTANCE;
    }
}
