/*
 * Exposes R.styleable.RecyclerView as a static int array, which holds a reference to the same
 * array rather than a copy.
 */
package app.resources;

import com.melralor.gps.area.calculator.R;

public abstract class ThemeAttrs {

   public static final int[] themeAttrs = R.styleable.RecyclerView;
}
