// Stand-in for Kotlin's coroutine-intrinsics wrapper (a private class in kotlin.coroutines.intrinsics) that the
// R8-merged app/util/AppHelpersKt names: a frame with an empty context that hands its result on.
package intrinsics;

import app.coroutines.BaseContinuation;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class RestrictedStartContinuation extends BaseContinuation {
    public RestrictedStartContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}
