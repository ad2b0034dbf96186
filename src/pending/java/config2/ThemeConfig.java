/*
 * On construction, reads a flag, maximum width, maximum height and padding from theme attributes,
 * passing false or 0 with each, and records display density; nothing changes afterwards.
 */
package config2;

import android.content.Context;

import app.support.CoroutineUtils;

import app.lifecycle.ViewModelStores;

public final class ThemeConfig {

    /**
     * Math.round(5.1000000000000005) gives 5.
     */
    public static final int DEFAULT_RADIUS = (int) Math.round(5.1000000000000005);

    public final boolean enabled;
    public final int maxWidth;
    public final int maxHeight;
    public final int padding;
    public final float density;

    public ThemeConfig(final Context context) {
        // Values are resolved from theme attributes.
        enabled = ViewModelStores.resolveBoolean(context, false, 2130969066);
        maxWidth = CoroutineUtils.resolveInt(context, 2130969065, 0);
        maxHeight = CoroutineUtils.resolveInt(context, 2130969064, 0);
        padding = CoroutineUtils.resolveInt(context, 2130968909, 0);
        // Density comes from display metrics, not the theme, so it follows the screen.
        density = context.getResources().getDisplayMetrics().density;
    }
}
