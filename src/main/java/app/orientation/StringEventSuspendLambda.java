/*
 * Shows a success message for each String it receives by calling LocationUtils.showSuccessMessage,
 * and StateHolder wires it to messagesFlow. combine copies the template through create, stores the
 * string in value, and runs invokeSuspend once, which completes without suspending.
 */
package app.orientation;

import kotlin.Unit;

import results.CoroutineUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.functional.Combiner2;
import maps.internal.listeners.LocationUtils;

public final class StringEventSuspendLambda extends SuspendLambda implements Combiner2 {
    /**
     * Set only on copies. The template built in StateHolder keeps null.
     */
    public Object value;
    public final StateHolder fragment;

    public StringEventSuspendLambda(StateHolder stateHolder, Continuation continuation) {
        super(2, continuation);
        this.fragment = stateHolder;
    }

    @Override
    public final Object combine(Object input, Object continuationArg) {
        String str = (String) input;
        StringEventSuspendLambda stringEventSuspendLambda = (StringEventSuspendLambda) create(str, (Continuation) continuationArg);
        Unit unit = Unit.INSTANCE;
        stringEventSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        StringEventSuspendLambda stringEventSuspendLambda = new StringEventSuspendLambda(this.fragment, continuation);
        stringEventSuspendLambda.value = input;
        return stringEventSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        // Unlike showErrorFragment, this call takes the message first and the fragment second.
        LocationUtils.showSuccessMessage((String) this.value, this.fragment);
        return Unit.INSTANCE;
    }
}
