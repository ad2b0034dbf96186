package app.functional;

import kotlin.Function;

/**
 * Supplies a value without arguments; the result is an untyped Object.
 */
public interface Producer extends Function {
    Object get();
}
