/*
 * Empty marker binder interface for mediation responses, adding nothing to IInterface.
 */
package ads.binder;

import android.os.IInterface;

public interface MediationResponseInterface extends IInterface {
}
