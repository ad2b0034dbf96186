package app.functional;

import kotlin.jvm.functions.Function1;

public interface ContextProvider extends Function1 {
    /**
     * Maps one object to another; callers must cast the untyped result.
     */
    Object transform(Object ctx);

    /** ContextProvider is Kotlin's Function1 with invoke named transform: callers that invoke it reach transform. */
    @Override
    default Object invoke(Object ctx) {
        return transform(ctx);
    }
}
