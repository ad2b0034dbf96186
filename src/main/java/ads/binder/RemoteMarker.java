package ads.binder;

import android.os.IInterface;

/**
 * A binder interface without methods of its own.
 */
public interface RemoteMarker extends IInterface {}
