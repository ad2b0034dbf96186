/*
 * Static preference keys for map options, created once when the class loads: three through
 * AppUtils factories, distance directly as a PrefKey.
 */
package app.media2;

import app.billing.AppUtils;

import app.prefs.PrefKey;

public abstract class MapOptionKeys {
   public static final PrefKey autoRotate;
   public static final PrefKey distance;
   public static final PrefKey mapType;
   public static final PrefKey orientation;

   static {
      mapType = AppUtils.newNameKey("mapType");
      autoRotate = AppUtils.newNameHolder("autoRotate");
      orientation = AppUtils.newNameKey("orientation");
      distance = new PrefKey("distance");
   }
}
