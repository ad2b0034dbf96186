package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Another name of kotlin's ContinuationImpl (a suspend function's frame): subclasses override invokeSuspend. */
public abstract class BaseContinuation extends ContinuationImpl {
    public BaseContinuation(Continuation completion) {
        super(completion);
    }

    public BaseContinuation(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}
