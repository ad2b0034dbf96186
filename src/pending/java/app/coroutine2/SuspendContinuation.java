/*
 * State record for a suspending RemoteConfig call: resumeWith stores the resumed value, sets the
 * sign bit of label to mark a resumption, and re-enters invokeFunction with itself.
 */
package app.coroutine2;

import app.config.RemoteConfig;
import app.coroutines.BaseContinuation;

public final class SuspendContinuation extends BaseContinuation {

    public RemoteConfig savedConfig;

    public Object result;

    public int label;

    public final RemoteConfig invokeFunction;

    public SuspendContinuation(RemoteConfig remoteConfig, BaseContinuation continuation) {
        super(continuation);
        this.invokeFunction = remoteConfig;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.invokeFunction.invoke(this);
    }
}
