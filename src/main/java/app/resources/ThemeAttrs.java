package app.resources;

public abstract class ThemeAttrs {

   /**
    * Attribute ids in a fixed order; readers index into this array, so entries must not be
    * reordered.
    */
   public static final int[] themeAttrs = new int[]{16842948, 16842987, 16842993, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969313, 2130969694, 2130969769, 2130969789};
}
