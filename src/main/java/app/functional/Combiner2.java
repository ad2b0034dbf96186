package app.functional;

import kotlin.Function;

public interface Combiner2 extends Function {
    /**
     * Merges two values into one; argument and result types are unchecked.
     */
    Object combine(Object a, Object b);
}
