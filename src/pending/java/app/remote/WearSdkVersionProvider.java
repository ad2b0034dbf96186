/*
 * Reports the Wear SDK version, or 0 on a device that SafeParcelWriter.isWearDevice rejects or
 * that runs below API 34. Callers can therefore compare against a minimum without extra checks.
 */
package app.remote;

import android.content.Context;
import android.os.Build;

import app.ipc.SafeParcelWriter;

import com.google.wear.Sdk;

public final class WearSdkVersionProvider {

    public final Context context;

    public WearSdkVersionProvider(Context context) {
        this.context = context;
    }

    public final int getWearSdkVersion() {
        int version;

        if (!SafeParcelWriter.isWearDevice(context)) {
            version = 0;
        } else if (Build.VERSION.SDK_INT < 34) {
            version = 0;
        } else {
            version = Sdk.VERSION.WEAR_SDK_INT;
        }
        return version;
    }

}
