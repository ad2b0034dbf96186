package app.orientation;

import core.Unit;

import results.CoroutineUtils;

import coroutines.context.Continuation;
import app.coroutines.SuspendLambda;
import app.coroutine.CoroutineSingletons;
import app.functional.Combiner2;
import host.MenuHost;
import host.MenuSession;

/**
 * Collects Boolean events. Only true values refresh the host activity's menu session.
 */
public final class BooleanEventSuspendLambda extends SuspendLambda implements Combiner2 {
    public boolean enabled;
    public final StateHolder fragment;

    public BooleanEventSuspendLambda(StateHolder stateHolder, Continuation continuation) {
        super(2, continuation);
        this.fragment = stateHolder;
    }

    @Override
    public final Object combine(Object input, Object continuationArg) {
        Boolean bool = (Boolean) input;
        // Each value gets a new instance that runs right away, so the template instance's flag is
        // never read.
        BooleanEventSuspendLambda booleanEventSuspendLambda = (BooleanEventSuspendLambda) create((Continuation) continuationArg, bool);
        Unit unit = Unit.INSTANCE;
        booleanEventSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object input) {
        BooleanEventSuspendLambda booleanEventSuspendLambda = new BooleanEventSuspendLambda(this.fragment, continuation);
        // A null Boolean throws NullPointerException on unboxing.
        booleanEventSuspendLambda.enabled = ((Boolean) input).booleanValue();
        return booleanEventSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        // False values do nothing. True values also do nothing when there is no host activity or
        // no menu session.
        if (this.enabled) {
            MenuHost activity = this.fragment.getHostActivity();
            if (activity != null) {
                MenuSession menuSession = activity.getMenuSession();
                if (menuSession != null) {
                    menuSession.update();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
