/*
 * Joins ActionTarget and Function0 and adds resolve, a no-argument call returning Object.
 */
package app.map.core;

import kotlin.jvm.functions.Function0;

public interface ResultProvider extends ActionTarget, Function0 {
    Object resolve();
}
