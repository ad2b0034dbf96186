/*
 * Suspend lambda on the ordinary continuation base, with any context allowed, that keeps its arity
 * for FunctionBase and overrides toString.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.FunctionBase;

import kotlin.jvm.internal.Intrinsics;

public abstract class SuspendLambda extends BaseContinuation implements FunctionBase {
    public final int arity;

    public SuspendLambda(int i, Continuation continuation) {
        super(continuation);
        this.arity = i;
    }

    @Override // kotlin.jvm.internal.FunctionBase
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        // A lambda still bound to a completion uses the inherited text; an unbound one, whose
        // completion is null, uses n8.s_2.a instead.
        if (this.completion != null) {
            return super.toString();
        }
        n8.r_2.a.getClass();
        String renderLambdaToString = n8.s_2.a(this);
        // Throws if n8.s_2.a returned null, so toString never returns null.
        Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(...)");
        return renderLambdaToString;
    }
}
