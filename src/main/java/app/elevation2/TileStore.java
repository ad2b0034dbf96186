/*
 * Interface whose only member is a constant holding the shared Defaults instance.
 */
package app.elevation2;

public interface TileStore {

   public static final Defaults defaults = Defaults.instance;
}
