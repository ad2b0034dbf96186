/*
 * Three-argument combine over plain kotlin.Function, with no invoke bridge.
 */
package app.functional;

import kotlin.Function;

public interface Combiner3 extends Function {
    Object combine(Object a, Object b, Object c);
}
