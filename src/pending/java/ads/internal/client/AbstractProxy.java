/*
 * Base proxy that builds its superclass with a null binder, a null descriptor and 0.
 */
package ads.internal.client;

import ads.binder.BinderProxy;

public abstract class AbstractProxy extends BinderProxy {
    protected AbstractProxy() {
        super(null, null, 0);
    }
}
