/*
 * Binder proxy that only adds the AdInterface marker; all behaviour comes from BinderProxy.
 */
package ads.internal.client;

import android.os.IBinder;

import ads.binder.BinderProxy;

public final class InterfaceProxy extends BinderProxy implements AdInterface {
    public InterfaceProxy(IBinder binder, String string, int index) {
        super(binder, string, index);
    }

}
