/*
 * Static holder for a shared instance and the default ElevationTileStore.
 */
package app.elevation2;

public final class Defaults {

   public static final Defaults instance = new Defaults();
   public static final ElevationTileStore defaultSpec = ElevationTileStore.instance;
}
