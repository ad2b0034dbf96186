/*
 * Mediation binder proxy that hands binder, descriptor and code to BinderProxy unchanged.
 */
package ads.binder;

import android.os.IBinder;

public final class MediationBinderProxy extends BinderProxy {
   public MediationBinderProxy(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }
}
