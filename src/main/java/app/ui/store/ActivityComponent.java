/*
 * Empty marker interface in the store package; it declares no members.
 */
package app.ui.store;

public interface ActivityComponent {}
