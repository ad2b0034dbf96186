/*
 * Starts an activity for each Intent it receives by calling
 * LocationUtils.startActivityFromFragment with the owning StateHolder, which attaches it to
 * dismissFlow. combine copies the template through create, stores the Intent in value, and runs
 * invokeSuspend once, returning Unit.
 */
package app.orientation;

import kotlin.Unit;

import android.content.Intent;

import results.CoroutineUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.functional.Combiner2;
import maps.internal.listeners.LocationUtils;

public final class IntentEventSuspendLambda extends SuspendLambda implements Combiner2 {
    /**
     * Set only on the copies made by create. The constructor-built template keeps null.
     */
    public Object value;
    public final StateHolder fragment;

    public IntentEventSuspendLambda(StateHolder stateHolder, Continuation continuation) {
        super(2, continuation);
        this.fragment = stateHolder;
    }

    @Override
    public final Object combine(Object input, Object continuationArg) {
        Intent intent = (Intent) input;
        IntentEventSuspendLambda intentEventSuspendLambda = (IntentEventSuspendLambda) create(intent, (Continuation) continuationArg);
        Unit unit = Unit.INSTANCE;
        intentEventSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        IntentEventSuspendLambda intentEventSuspendLambda = new IntentEventSuspendLambda(this.fragment, continuation);
        intentEventSuspendLambda.value = input;
        return intentEventSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Intent intent;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        // The cast accepts null, so a null Intent is passed unchanged to
        // startActivityFromFragment.
        intent = (Intent) this.value;
        LocationUtils.startActivityFromFragment(this.fragment, intent);
        return Unit.INSTANCE;
    }
}
