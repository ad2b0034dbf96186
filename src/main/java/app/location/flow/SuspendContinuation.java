/*
 * Continuation that re-enters AdFormatLoader.load when a suspended load resumes.
 */
package app.location.flow;

import ads.AdFormatLoader;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final AdFormatLoader loader;

    public SuspendContinuation(AdFormatLoader adFormatLoader, ContinuationImpl continuation) {
        super(continuation);
        this.loader = adFormatLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin continuation convention for marking a
        // resumed call. COROUTINE_SUSPENDED passes through unchanged, and any other result goes
        // through Results.box.
        this.label |= Integer.MIN_VALUE;
        Object loaded = this.loader.load(null, this);
        return loaded == CoroutineSingletons.COROUTINE_SUSPENDED ? loaded : app.lang.Results.box(loaded);
    }
}
