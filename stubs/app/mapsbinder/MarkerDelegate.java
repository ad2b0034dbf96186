// Stand-in for the Maps SDK's internal marker binder proxy (IMarkerDelegate), as app.support.DataHolder2 names it.
package app.mapsbinder;

import android.os.IBinder;

import ads.binder.BinderProxy;

/** The binder behind a marker. */
public final class MarkerDelegate extends BinderProxy {
    public MarkerDelegate(IBinder remote) {
        super(remote, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 0);
    }
}
