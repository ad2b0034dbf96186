/*
 * Static wrappers around Android platform calls: a system service lookup, a StaticLayout builder,
 * a memory statistic, six colour lookups by fixed resource id and four self-permission checks.
 * Each method forwards its arguments unchanged apart from the fixed values it adds, and none holds
 * state.
 */
package app.dynamiclink;

import android.content.Context;
import android.content.res.Resources;
import android.os.Debug;
import android.os.UserManager;
import android.text.StaticLayout;
import android.text.TextPaint;

public abstract class ResourceHelper {
    public static Object getUserManager(Context context) {
        return context.getSystemService(UserManager.class);
    }

    public static StaticLayout.Builder obtainStaticLayoutBuilder(String str, int i, TextPaint paint, int i10) {
        // Lays out str from index 0 up to the end index i with the given paint, at width i10.
        return StaticLayout.Builder.obtain(str, 0, i, paint, i10);
    }

    public static String getGraphicsMemoryStat(Debug.MemoryInfo memoryInfo) {
        return memoryInfo.getMemoryStat("summary.graphics");
    }

    /**
     * The null theme resolves the colour without theme attributes; the other colour helpers do the
     * same.
     */
    public static int getColorPrimary(Resources resources) {
        return resources.getColor(2131099730, null);
    }

    public static int getColorDark(Resources resources) {
        return resources.getColor(2131099731, null);
    }

    public static int getColorMuted(Resources resources) {
        return resources.getColor(2131099733, null);
    }

    public static int getColorAccent(Resources resources) {
        return resources.getColor(2131099734, null);
    }

    public static int getColorSecondary(Resources resources) {
        return resources.getColor(2131099736, null);
    }

    public static int getColorHighlight(Resources resources) {
        return resources.getColor(2131099737, null);
    }

    public static int getUpdateDeviceStatsPermission(Context context) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the given context;
        // the three other permission helpers work the same way.
        return context.checkSelfPermission("android.permission.UPDATE_DEVICE_STATS");
    }

    public static int getReadExternalStoragePermission(Context context) {
        return context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
    }

    public static int getWriteExternalStoragePermission(Context context) {
        return context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public static int getReadMediaImagesPermission(Context context) {
        return context.checkSelfPermission("android.permission.READ_MEDIA_IMAGES");
    }
}
