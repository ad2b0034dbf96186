/*
 * Holds the session timer, tracker and pause scheduler, each built with this controller. It also
 * holds a ready flag that starts true and a handler created on demand.
 */
package app.measurement;

import android.os.Looper;

import app.os.NodeInfo;
import app.scheduling.AdRequestManager;
import maps.internal.listeners.SessionTimer;

public final class SessionController extends BaseController {
    public boolean ready = true;
    public final SessionTimer timer = new SessionTimer(9, this);
    public final SessionTracker sessionTracker = new SessionTracker(this);
    public final AdRequestManager pauseScheduler = new AdRequestManager(this);
    public NodeInfo handler;

    public final void ensureHandler() {
        checkInitialized();
        // The handler is created once on the main looper, and later calls reuse it.
        if (handler == null) {
            handler = new NodeInfo(Looper.getMainLooper(), 6);
        }
    }

    @Override
    public final boolean isSessionEnabled() {
        return false;
    }

    public SessionController(MeasurementContext context) {
        super(context);
    }
}
