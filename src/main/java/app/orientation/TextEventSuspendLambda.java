/*
 * Shows an info message for each String it receives by calling LocationUtils.showInfoMessage, and
 * StateHolder wires it to progressFlow. combine copies the template through create, stores the
 * string in value, and runs invokeSuspend once without suspending.
 */
package app.orientation;

import kotlin.Unit;

import results.CoroutineUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.functional.Combiner2;
import maps.internal.listeners.LocationUtils;

public final class TextEventSuspendLambda extends SuspendLambda implements Combiner2 {
    /**
     * Set only on copies. The template keeps null.
     */
    public Object value;
    public final StateHolder fragment;

    public TextEventSuspendLambda(StateHolder stateHolder, Continuation continuation) {
        super(2, continuation);
        this.fragment = stateHolder;
    }

    @Override
    public final Object combine(Object input, Object continuationArg) {
        String str = (String) input;
        TextEventSuspendLambda textEventSuspendLambda = (TextEventSuspendLambda) create(str, (Continuation) continuationArg);
        Unit unit = Unit.INSTANCE;
        textEventSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        TextEventSuspendLambda textEventSuspendLambda = new TextEventSuspendLambda(this.fragment, continuation);
        textEventSuspendLambda.value = input;
        return textEventSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        // Takes the same String input as StringEventSuspendLambda and differs only in showing an
        // info message where that one shows a success message.
        LocationUtils.showInfoMessage((String) this.value, this.fragment);
        return Unit.INSTANCE;
    }
}
