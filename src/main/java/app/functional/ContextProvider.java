package app.functional;

import kotlin.Function;

public interface ContextProvider extends Function {
    /**
     * Maps one object to another; callers must cast the untyped result.
     */
    Object transform(Object ctx);
}
