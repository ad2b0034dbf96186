/*
 * Proxy base with no remote binder, no descriptor and kind 0.
 */
package ads.binder;

import android.os.IBinder;

public abstract class DefaultProxy extends BinderProxy {

    protected DefaultProxy() {
        super((IBinder) null, (String) null, 0);
    }
}
