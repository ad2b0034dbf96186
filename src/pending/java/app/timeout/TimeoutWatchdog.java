/*
 * Runs a thread that waits up to timeoutMillis for timeoutLatch. If the latch is not counted down
 * in time, or the wait is interrupted, the thread calls onTimeout on the handler and sets fired.
 * The handler is held only weakly, so the watchdog does not keep it alive, and a handler that has
 * been collected is skipped.
 */
package app.timeout;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatchdog extends Thread {
    public final long timeoutMillis;
    public final WeakReference handlerRef;
    public final CountDownLatch timeoutLatch;
    public boolean fired = false;

    public TimeoutWatchdog(TimeoutHandler handler, long timeoutMillis) {
        this.handlerRef = new WeakReference(handler);
        this.timeoutMillis = timeoutMillis;
        this.timeoutLatch = new CountDownLatch(1);
        // The thread starts only after every field is assigned, so run sees them all set.
        this.start();
    }

    @Override
    public void run() {
        Reference<TimeoutHandler> ref = this.handlerRef;

        try {
            // A zero or negative timeout returns at once, so the handler fires immediately unless
            // the latch is already at zero.
            if (!this.timeoutLatch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                TimeoutHandler handler = ref.get();
                if (handler != null) {
                    handler.onTimeout();
                    this.fired = true;
                }
            }
        } catch (InterruptedException e) {
            // An interrupted wait counts as a timeout
            TimeoutHandler handler = ref.get();
            if (handler != null) {
                handler.onTimeout();
                this.fired = true;
            }
        }

    }
}
