/*
 * Shows an error screen for each (message, throwable) pair it receives by calling
 * LocationUtils.showErrorFragment on the owning StateHolder, which wires it to errorsFlow. combine
 * copies the constructor-built template through create, stores the pair in value, and runs
 * invokeSuspend once without suspending.
 */
package app.orientation;

import kotlin.Pair;
import kotlin.Unit;

import results.CoroutineUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.functional.Combiner2;
import maps.internal.listeners.LocationUtils;

public final class ErrorEventSuspendLambda extends SuspendLambda implements Combiner2 {
    /**
     * Set only on copies. It must be a Pair holding a String first and a Throwable second, or the
     * casts in invokeSuspend throw ClassCastException.
     */
    public Object value;
    public final StateHolder fragment;

    public ErrorEventSuspendLambda(StateHolder stateHolder, Continuation continuation) {
        super(2, continuation);
        this.fragment = stateHolder;
    }

    @Override
    public final Object combine(Object input, Object continuationArg) {
        Pair point2 = (Pair) input;
        ErrorEventSuspendLambda errorEventSuspendLambda = (ErrorEventSuspendLambda) create(point2, (Continuation) continuationArg);
        Unit unit = Unit.INSTANCE;
        errorEventSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        ErrorEventSuspendLambda errorEventSuspendLambda = new ErrorEventSuspendLambda(this.fragment, continuation);
        errorEventSuspendLambda.value = input;
        return errorEventSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        Pair point2 = (Pair) this.value;
        // A null pair throws NullPointerException at getFirst. A null message or throwable passes
        // through the casts unchanged.
        LocationUtils.showErrorFragment(this.fragment, (String) point2.getFirst(), (Throwable) point2.getSecond());
        return Unit.INSTANCE;
    }
}
