/*
 * Client proxy for the remote ad-manager creator. createAdManager marshals its arguments, sends
 * transaction 2 and returns the binder of the new ad manager.
 */
package ads.internal.client;

import android.os.IBinder;
import android.os.Parcel;

import ads.binder.BinderProxy;
import ads.binder.ParcelUtils;
import ads.binder.RemoteMarker;
import wrapper.ObjectWrapper;

public final class AdManagerCreatorProxy extends BinderProxy {
    public AdManagerCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdManagerCreator", 0);
    }

    public final IBinder createAdManager(ObjectWrapper context, AdSizeParcel adSize, String adUnitId, RemoteMarker marker, int icrVersionNumber) {
        // The write order is the wire layout of this call, and a fixed constant sits between the
        // marker and icrVersionNumber. Reordering these writes changes what the remote receives.
        Parcel in = obtainRequestParcel();
        ParcelUtils.writeInterface(in, context);
        ParcelUtils.writeParcelable(in, adSize);
        in.writeString(adUnitId);
        ParcelUtils.writeInterface(in, marker);
        in.writeInt(244410000);
        in.writeInt(icrVersionNumber);
        Parcel out = transactForReplyStrict(in, 2);
        IBinder binder = out.readStrongBinder();
        // The binder must be read before the reply parcel is recycled.
        out.recycle();
        return binder;
    }
}
