/*
 * Resumes AppContextHolder.buildText with two null arguments and itself, after saving the result
 * and setting the sign bit of state. Whatever buildText returns, including the suspension marker,
 * is passed back unchanged.
 */
package app.dynamiclink;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Saves state and re-invokes the owner's suspending operation.
public final class ProviderContinuation extends ContinuationImpl {
    public StringBuilder firstBuilder;
    public StringBuilder secondBuilder;
    public StringBuilder thirdBuilder;
    public Object result;
    public int state;
    public final AppContextHolder owner;

    public ProviderContinuation(AppContextHolder owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object args) {
        this.result = args;
        this.state |= Integer.MIN_VALUE;
        return owner.buildText(null, null, this);
    }
}
