package app.functional;

import kotlin.jvm.functions.Function2;

public interface Combiner2 extends Function2<Object, Object, Object> {
    /**
     * Merges two values into one; argument and result types are unchecked.
     */
    Object combine(Object a, Object b);

    /** Combiner2 is Kotlin's Function2 with invoke named combine: callers that invoke it reach combine. */
    @Override
    default Object invoke(Object a, Object b) {
        return combine(a, b);
    }
}
