/*
 * Empty marker binder interface for mediation listeners, adding nothing to IInterface.
 */
package ads.binder;

import android.os.IInterface;

public interface MediationListenerInterface extends IInterface {
}
