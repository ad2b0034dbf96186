/*
 * Empty marker interface with no methods, usable only as a type.
 */
package app.location3;

public interface Marker {
}
