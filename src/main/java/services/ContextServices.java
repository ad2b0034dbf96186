/*
 * Passes the call straight to ContextCompat.getSystemService, which gives the system service of
 * the requested class for the context.
 */
package services;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** The R8 name of androidx ContextCompat.getSystemService. */
public final class ContextServices {
    private ContextServices() {}

    public static <T> T getService(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }
}
