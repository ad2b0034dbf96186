// Stand-in for a Play services API result with a status, under the name this tree uses.
package app.channel;

import app.api.ResultValue;
import com.google.android.gms.common.api.Status;

/** An API result that carries only its status. */
public final class StatusResult implements ResultValue {
    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
