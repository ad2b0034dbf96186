/*
 * Marker interface extending kotlin.Function; declares no methods of its own.
 */
package app.functional;

import kotlin.Function;

public interface Handler2 extends Function {
}
