/*
 * Base for a single context element. It holds its key and folds by applying the operation once to
 * itself. It adds another context by folding that context into this element with
 * CombineFunction.PLUS.
 */
package coroutines.context;

import app.functional.Combiner2;

import jvm.Intrinsics;

import compat.LocationCompatHelper;

public abstract class AbstractElement implements Element2 {

    public final Key key;

    public AbstractElement(Key key) {
        this.key = key;
    }

    @Override
    public final Key getKey() {
        return key;
    }

    @Override
    public Element2 get(Key key) {
        return LocationCompatHelper.getElement(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Adding the empty context returns this element unchanged and skips the fold.
        return context == EmptyCoroutineContext.INSTANCE
                ? this
                : (CoroutineContext) context.fold(this, CombineFunction.PLUS);
    }

    @Override
    public final Object fold(Object initial, Combiner2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return LocationCompatHelper.minusKey(this, key);
    }
}
