package app.channel;

import app.api.ResultValue;
import com.google.android.gms.common.api.Status;

/** A wear message result: its status and the payload it carries (AppHelper.extract hands the payload on). */
public final class ChannelMessage implements ResultValue {
    public final Status status;
    public final Object payload;

    public ChannelMessage(Status status, Object payload) {
        this.status = status;
        this.payload = payload;
    }

    /**
     * ResultValue exposes only the status; callers read the payload directly from its public
     * field.
     */
    @Override
    public Status getStatus() {
        return status;
    }
}
