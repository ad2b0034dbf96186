/*
 * Settles a TaskSource from a ChannelStatusEvent. A status code of zero or below completes it with
 * the event's value. A positive code fails its task with the ApiStatusException that
 * Preconditions.toException builds. Example: code 0 succeeds, code 8 fails.
 */
package app.tasks5;

import com.google.android.gms.common.api.Status;

import app.api.ApiStatusException;
import app.api.ResultValue;

import app.channel.ChannelStatusEvent;

import app.tasks.ResultListener;

import app.common.Preconditions;

public final class StatusResultHandler implements ResultListener {
    public final TaskSource owner;

    public StatusResultHandler(TaskSource taskSource) {
        this.owner = taskSource;
    }

    @Override
    public void onResult(ResultValue result) {
        ChannelStatusEvent event = (ChannelStatusEvent) result;
        Status status = event.status;
        boolean success = status.getStatusCode() <= 0;
        TaskSource owner = this.owner;
        if (success) {
            owner.setResult(event.value);
            return;
        }
        ApiStatusException exception = Preconditions.toException(status);
        owner.task.fail(exception);
    }
}
