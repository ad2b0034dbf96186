/*
 * Receives incoming binder calls for an ad-load callback and forwards them to local handlers.
 * Transaction 1 reports success with the stored listener. Transaction 2 reads an event parcel and
 * reports its ad data.
 */
package ads.internal.client;

import android.os.Parcel;

import ads.binder.AdLoadListener;
import ads.binder.ParcelUtils;
import ads.binder.RemoteStub;
import app.util.AppHelpersKt;

public final class AdLoadCallbackStub extends RemoteStub implements AdLoadCallback {
    public final AdLoadListener listener;
    public final AppHelpersKt loadCallback;

    public AdLoadCallbackStub(AppHelpersKt loadCallback, AdLoadListener listener) {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
        this.loadCallback = loadCallback;
        this.listener = listener;
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        AdEventParcel adData;
        AppHelpersKt callback;
        switch (code) {
            case 1:
                callback = this.loadCallback;
                // Success is forwarded only when both the callback and the listener are present;
                // otherwise the call is still acknowledged.
                if (callback != null) {
                    AdLoadListener loadListener = this.listener;
                    if (loadListener != null) {
                        callback.onSuccess(loadListener);
                    }
                }
                reply.writeNoException();
                return true;
            case 2:
                adData = (AdEventParcel)ParcelUtils.readParcelable(data, AdEventParcel.CREATOR);
                // The payload is read and end-checked even when loadCallback is null, so an unused
                // payload is still fully consumed.
                ParcelUtils.checkParcelEnd(data);
                callback = this.loadCallback;
                if(callback != null) {
                    callback.onStart(adData.getAdData());
                }
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
