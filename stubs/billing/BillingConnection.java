// Stand-in for Play Billing's client internals as the R8-merged app/util/AppHelpersKt names them (the build's billing
// stand-in answers unpaid): the members it calls; it is never connected.
package billing;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingConnection {
    public boolean isReady() {
        return false;
    }

    public void logResult(int reason, int operation, BillingResponse response) {
    }

    public Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public ExecutorService getExecutor() {
        return Executors.newSingleThreadExecutor();
    }

    public BillingResponse getTimeoutResult() {
        return new BillingResponse(-3);
    }

    public static Future executeAsync(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler, ExecutorService executor) {
        return executor.submit(task);
    }
}
