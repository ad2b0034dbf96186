/*
 * Empty interface that MapFragmentBase casts its generated component to before reading the
 * fragment component.
 */
package app.map.tasks;

public interface MapFragmentEntryPoint {
}
