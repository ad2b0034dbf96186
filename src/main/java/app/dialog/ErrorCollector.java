/*
 * Coroutine body fed by the view model's errorsFlow in BaseViewModelDialog: each emitted pair of
 * message and throwable is handed, with the owning dialog, to LocationUtils.collectError.
 */
package app.dialog;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import maps.internal.listeners.LocationUtils;
import kotlin.ResultKt;

public final class ErrorCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseViewModelDialog owner;
    /**
     * Emission stored by create and read once in invokeSuspend.
     */
    public Object value;

    public ErrorCollector(BaseViewModelDialog owner, Continuation continuation0) {
        super(2, continuation0);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Pair pair = (Pair) p1;
        // Each pair gets its own copy, whose body runs at once without suspending; Unit is
        // returned.
        ErrorCollector errorCollector = (ErrorCollector) create(pair, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        errorCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ErrorCollector errorCollector = new ErrorCollector(this.owner, completion);
        errorCollector.value = value;
        return errorCollector;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(p1);
        Pair pair = (Pair) this.value;
        String message = (String) pair.getFirst();
        // Expects a Pair of String and Throwable; other element types fail here with
        // ClassCastException.
        Throwable throwable = (Throwable) pair.getSecond();
        LocationUtils.collectError(owner, message, throwable);
        return Unit.INSTANCE;
    }
}
