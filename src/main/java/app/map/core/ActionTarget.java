/*
 * Marker type that adds no members of its own to kotlin.Function.
 */
package app.map.core;

public interface ActionTarget extends kotlin.Function {
}
