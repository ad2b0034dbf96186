package app.functional;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a value without arguments; the result is an untyped Object.
 */
public interface Producer extends Function0 {
    Object compute();

    /** Function0: hands on to compute(). */
    @Override
    default Object invoke() {
        return compute();
    }
}
