package coroutines.context;

/** Key for [ContinuationInterceptor] instance in the coroutine context. */
public final class ContinuationInterceptorKey implements Key {
    /**
     * A single shared key. Merging looks up and removes the interceptor by this instance.
     */
    public static final ContinuationInterceptorKey INSTANCE = new ContinuationInterceptorKey();
}
