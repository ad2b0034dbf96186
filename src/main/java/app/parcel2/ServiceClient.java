/*
 * Passes a binder, descriptor and type number unchanged to BinderProxy.
 */
package app.parcel2;

import android.os.IBinder;

import ads.binder.BinderProxy;

public final class ServiceClient extends BinderProxy {
    public ServiceClient(IBinder binder, String descriptor, int type) {
        super(binder, descriptor, type);
    }
}
