/*
 * Pairs a destination id with the argument bundle that createTaskStack attaches to each of its
 * ids.
 */
package app.navigation;

import android.os.Bundle;

public final class DeepLinkEntry {
    public final int destinationId;
    public final Bundle args;

    public DeepLinkEntry(int destinationId, Bundle bundle) {
        this.destinationId = destinationId;
        this.args = bundle;
    }
}
