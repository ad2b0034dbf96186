// Stand-in for Kotlin's coroutine-intrinsics wrapper (a private class in kotlin.coroutines.intrinsics) that the
// R8-merged app/util/AppHelpersKt names: the first resume runs the block on its receiver, the second hands the
// block's result on.
package intrinsics;

import app.coroutines.BaseContinuation;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextStartContinuation extends BaseContinuation {
    private final Function2 block;
    private final Object receiver;
    private int label;

    public ContextStartContinuation(Continuation completion, CoroutineContext context, Function2 block, Object receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            label = 1;
            ResultKt.throwOnFailure(result);
            return block.invoke(receiver, this);
        }
        if (label == 1) {
            label = 2;
            ResultKt.throwOnFailure(result);
            return result;
        }
        throw new IllegalStateException("This coroutine had already completed");
    }
}
