package app.orientation;

import core.Unit;

import results.CoroutineUtils;

import coroutines.context.Continuation;
import app.coroutines.SuspendLambda;
import app.coroutine.CoroutineSingletons;
import app.functional.Combiner2;
import maps.internal.listeners.LocationUtils;

/**
 * Collects String events and shows each one as an info message on the owning fragment.
 */
public final class TextEventSuspendLambda extends SuspendLambda implements Combiner2 {
    public Object value;
    public final StateHolder fragment;

    public TextEventSuspendLambda(StateHolder stateHolder, Continuation continuation) {
        super(2, continuation);
        this.fragment = stateHolder;
    }

    @Override
    public final Object combine(Object input, Object continuationArg) {
        String str = (String) input;
        // Each value gets a new instance that runs right away, so the template instance's value is
        // never read.
        TextEventSuspendLambda textEventSuspendLambda = (TextEventSuspendLambda) create((Continuation) continuationArg, str);
        Unit unit = Unit.INSTANCE;
        textEventSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object input) {
        TextEventSuspendLambda textEventSuspendLambda = new TextEventSuspendLambda(this.fragment, continuation);
        textEventSuspendLambda.value = input;
        return textEventSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the result passed in is a failure, before the message is shown.
        CoroutineUtils.throwOnFailure(result);
        LocationUtils.showInfoMessage((String) this.value, this.fragment);
        return Unit.INSTANCE;
    }
}
