/*
 * Holds one EmptyImpl instance as the shared constant DEFAULT.
 */
package app.api;

public interface Defaults {
   EmptyImpl DEFAULT = new EmptyImpl();
}
