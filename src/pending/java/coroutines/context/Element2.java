package coroutines.context;

/**
 * An element of a coroutine context; it is itself a context.
 */
public interface Element2 extends CoroutineContext {
    /**
     * Key of this element.
     */
    Key getKey();
}
