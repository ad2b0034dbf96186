// Stand-in for androidx.wear.remote.interactions.RemoteActivityHelper (wear-remote-interactions): the real one works
// through the Wearable Data Layer, which stands in here with no watch connected, so every start fails plainly.
package androidx.wear.remote.interactions;

import android.content.Context;
import android.content.Intent;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

public class RemoteActivityHelper {
    public RemoteActivityHelper(Context context) {
    }

    /** Fails with RemoteIntentException: no watch is connected. */
    public ListenableFuture<Void> startRemoteActivity(Intent targetIntent, String targetNodeId) {
        // The intent goes unchecked; the library refuses non-VIEW, non-browsable or data-less
        // intents.
        return CallbackToFutureAdapter.getFuture(completer -> {
            completer.setException(new RemoteIntentException("No watch is connected (node " + targetNodeId + ")"));
            return "startRemoteActivity";
        });
    }

    public static class RemoteIntentException extends Exception {
        public RemoteIntentException(String message) {
            super(message);
        }
    }
}
