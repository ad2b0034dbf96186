// Stand-in for WorkManager's internal SettableFuture, as app.support.DataHolder2 names it.
package app.futures;

import java.util.concurrent.CompletableFuture;

/** A future completed by set or setException. */
public final class ResultFuture extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
