/*
 * Presses back on the host activity each time it receives a true boolean. StateHolder builds one
 * template instance per view and attaches it to the view model's loadingState flow. combine copies
 * that template through create, stores the value in enabled, and runs invokeSuspend once without
 * suspending.
 */
package app.orientation;

import kotlin.Unit;

import results.CoroutineUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.functional.Combiner2;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;

public final class BooleanEventSuspendLambda extends SuspendLambda implements Combiner2 {
    /**
     * Set only on the copies made by create. The constructor-built template keeps false.
     */
    public boolean enabled;
    public final StateHolder fragment;

    public BooleanEventSuspendLambda(StateHolder stateHolder, Continuation continuation) {
        super(2, continuation);
        this.fragment = stateHolder;
    }

    @Override
    public final Object combine(Object input, Object continuationArg) {
        Boolean bool = (Boolean) input;
        BooleanEventSuspendLambda booleanEventSuspendLambda = (BooleanEventSuspendLambda) create(bool, (Continuation) continuationArg);
        Unit unit = Unit.INSTANCE;
        booleanEventSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        BooleanEventSuspendLambda booleanEventSuspendLambda = new BooleanEventSuspendLambda(this.fragment, continuation);
        // Unboxing means a null input throws NullPointerException here, before invokeSuspend is
        // reached.
        booleanEventSuspendLambda.enabled = ((Boolean) input).booleanValue();
        return booleanEventSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        // False values do nothing. A true value also does nothing when the fragment is detached
        // (no activity) or when the dispatcher lookup gives null.
        if (this.enabled) {
            AppCompatActivity activity = this.fragment.getHostActivity();
            if (activity != null) {
                OnBackPressedDispatcher menuSession = activity.getOnBackPressedDispatcher();
                if (menuSession != null) {
                    menuSession.onBackPressed();
                }
            }
        }
        // Finishes without suspending, so the invokeSuspend call inside combine has done all its
        // work before combine returns.
        return Unit.INSTANCE;
    }
}
