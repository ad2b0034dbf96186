/*
 * Immutable pair of a ListenerKey and an R1_2 value, both fixed at construction.
 */
package app.tasks;

import com.google.android.gms.internal.measurement.R1_2;

public final class ClientHolder {
    public final ListenerKey key;
    public final R1_2 response;

    public ClientHolder(ListenerKey key, R1_2 response) {
        this.key = key;
        this.response = response;
    }
}
