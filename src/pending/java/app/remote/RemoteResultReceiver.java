/*
 * Result receiver that counts down an expected number of results and settles a CompletionCallback
 * when the count reaches zero. Any nonzero result code marks the batch as failed.
 */
package app.remote;

import app.futures.CompletionCallback;
import app.futures.FutureRef;

import android.os.Bundle;
import android.os.ResultReceiver;

public final class RemoteResultReceiver extends ResultReceiver {

    public final CompletionCallback callback;

    public int errorCount;

    public int pending;

    public RemoteResultReceiver(CompletionCallback callback, int count) {
        // With a null handler, onReceiveResult runs on the thread that delivers the result.
        super(null);
        this.callback = callback;
        this.pending = count;
    }

    // Completes the callback once every pending result has arrived.
    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        --pending;
        if (resultCode != 0) {
            errorCount++;
        }
        // With count 3 and codes 0, 1 and 0, pending reaches 0 on the third call with errorCount
        // 1, so the callback gets a RemoteActivityException.
        if (pending > 0) {
            return;
        } 
        if (errorCount == 0) {
            callback.completed = true;
            FutureRef flags = callback.future;
            // Success marks the callback completed. Tag, future and cancellation are cleared only
            // when the future's delegate accepts the null value.
            if (flags != null && flags.delegate.set(null)) {
                callback.tag = null;
                callback.future = null;
                callback.cancellation = null;
            }
        } else {
            callback.setException(new RemoteActivityException("There was an error while starting remote activity."));
        }
    }

}
