/*
 * Fetches the Wear RemoteInteractionsManager when the Wear SDK version is at least 4. On non-Wear
 * devices or below API 34 the version reads 0, so nothing is fetched.
 */
package app.remote;

import android.content.Context;

import com.google.wear.Sdk;
import com.google.wear.services.remoteinteractions.RemoteInteractionsManager;

public final class RemoteInteractionsInitializer {

    public RemoteInteractionsInitializer(Context context) {
        if (new WearSdkVersionProvider(context).getWearSdkVersion() >= 4) {
            RemoteInteractionsManager mManager = (RemoteInteractionsManager) Sdk.getWearManager(context, RemoteInteractionsManager.class);
        }
    }

}
