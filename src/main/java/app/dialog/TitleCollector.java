/*
 * Coroutine body that BaseViewModelDialog attaches to its view model's progressFlow: each emitted
 * String is passed, with the owning dialog, to LocationUtils.collectTitle.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import maps.internal.listeners.LocationUtils;
import kotlin.ResultKt;

public final class TitleCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseViewModelDialog owner;
    /**
     * Text of the emission this copy handles, stored by create.
     */
    public Object value;

    public TitleCollector(BaseViewModelDialog owner, Continuation continuation0) {
        super(2, continuation0);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String title = (String) p1;
        // Every emission gets its own copy, run to completion at once without suspending.
        TitleCollector titleCollector = (TitleCollector) create(title, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        titleCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        TitleCollector titleCollector = new TitleCollector(this.owner, completion);
        titleCollector.value = value;
        return titleCollector;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(p1);
        String str = (String) this.value;
        // The argument order matches collectMessage: text first, then the dialog.
        LocationUtils.collectTitle(str, owner);
        return Unit.INSTANCE;
    }
}
