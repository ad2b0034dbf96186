/*
 * Coroutine body that BaseViewModelDialog attaches to its view model's dismissFlow: each emitted
 * Intent goes, with the owning dialog, to LocationUtils.collectIntent.
 */
package app.dialog;

import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import maps.internal.listeners.LocationUtils;
import kotlin.ResultKt;

public final class IntentCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseViewModelDialog owner;
    /**
     * Intent of the emission this copy handles, stored by create.
     */
    public Object value;

    public IntentCollector(BaseViewModelDialog owner, Continuation continuation0) {
        super(2, continuation0);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Intent intent = (Intent) p1;
        // One copy is made per emission; its body runs to the end at once, so the flow waits only
        // for that call.
        IntentCollector intentCollector = (IntentCollector) create(intent, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        intentCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        IntentCollector intentCollector = new IntentCollector(this.owner, completion);
        intentCollector.value = value;
        return intentCollector;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(p1);
        // A non-Intent emission fails with ClassCastException before reaching LocationUtils.
        Intent data = (Intent) this.value;
        LocationUtils.collectIntent(owner, data);
        return Unit.INSTANCE;
    }
}
