package ads.internal.client;

import android.os.IInterface;

/**
 * Marker interface.
 */
public interface AdInterface extends IInterface {
}
