/*
 * Delivers each emitted problem list to a ProblemAdapter. combine creates a new instance that
 * keeps the list in pendingItems, then runs it at once, and invokeSuspend hands that list to the
 * adapter's setItems.
 */
package app.location;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import helpers.CoroutineUtils;
import app.functional.Combiner2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class ProblemListCollector extends SuspendLambda implements Combiner2 {
    public Object pendingItems;
    public final ProblemAdapter this$1;

    public ProblemListCollector(ProblemAdapter this$0, Continuation continuation) {
        super(2, continuation);
        this.this$1 = this$0;
    }

    @Override // app.functional.Combiner2
    public final Object combine(Object emitter, Object receiver) {
        // Emitted values must be Lists or null, or this cast throws.
        List list = (List) emitter;
        ProblemListCollector problemListCollector = (ProblemListCollector) create(list, (Continuation) receiver);
        Unit unit = Unit.INSTANCE;
        problemListCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProblemListCollector problemListCollector = new ProblemListCollector(this.this$1, continuation);
        // The list is kept on the new instance only; the instance used as template keeps null in
        // pendingItems.
        problemListCollector.pendingItems = obj;
        return problemListCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        List list = (List) this.pendingItems;
        this.this$1.setItems(list);
        return Unit.INSTANCE;
    }
}
