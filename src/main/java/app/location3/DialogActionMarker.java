/*
 * Declares an empty interface with no methods, so implementing it adds a type and no behavior.
 */
package app.location3;

public interface DialogActionMarker {}
