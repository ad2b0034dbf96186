/*
 * Implements ServiceConnection with both callbacks left empty, so connect and disconnect events
 * are accepted and ignored.
 */
package app.parcel3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class NoOpServiceConnection implements ServiceConnection {

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
