package coroutines.context;

import app.functional.Combiner2;

/**
 * The empty context and single elements are contexts themselves. plus and minusKey hand back a
 * context instead of changing the receiver.
 */
public interface CoroutineContext {
    /**
     * Returns the element with the given [key] from this context or `null`.
     */
    public Element2 get(Key key);

    /**
     * Accumulates entries of this context starting with [initial] value and applying [operation]
     * from left to right to current accumulator value and each element of this context.
     */
    Object fold(Object initial, Combiner2 operation);

    /**
     * Returns a context containing elements from this context and elements from  other [context].
     * The elements from this context with the same key as in the other one are dropped.
     */
    CoroutineContext plus(CoroutineContext context);

    /**
     * Returns a context containing elements from this context, but without an element with
     * the specified [key].
     */
    CoroutineContext minusKey(Key key);
}
