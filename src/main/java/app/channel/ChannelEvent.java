package app.channel;

import app.api.ResultValue;
import com.google.android.gms.common.api.Status;

/** A wear channel result: its status and the payload it carries (AppHelper.extract hands the payload on). */
public final class ChannelEvent implements ResultValue {
    public final Status status;
    public final Object payload;

    public ChannelEvent(Status status, Object payload) {
        this.status = status;
        this.payload = payload;
    }

    /**
     * ResultValue exposes only the status; callers read the payload from its field.
     */
    @Override
    public Status getStatus() {
        return status;
    }
}
