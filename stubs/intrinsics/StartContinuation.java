// Stand-in for Kotlin's coroutine-intrinsics wrapper (a private class in kotlin.coroutines.intrinsics) that the
// R8-merged app/util/AppHelpersKt names: a frame carrying the given context that hands its result on.
package intrinsics;

import app.coroutines.BaseContinuation;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class StartContinuation extends BaseContinuation {
    public StartContinuation(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}
