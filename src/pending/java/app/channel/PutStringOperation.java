/*
 * Sends a string tag, a string value and a byte array to a remote service in one binder
 * transaction. A ResultStub tied to this operation is written first, as a binder.
 */
package app.channel;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import api.ResultCallback;
import api.ResultValue;
import app.tasks.ClientContext;
import ipc.BinderProxy;

public final class PutStringOperation extends PendingOperation {
    public final String tag;
    public final String value;
    public final byte[] payload;

    public PutStringOperation(ClientContext client, String tag, String value, byte[] payload) {
        super(client);
        this.tag = tag;
        this.value = value;
        this.payload = payload;
    }

    /**
     * Wraps only the given status, with -1 as StatusResult's second argument.
     */
    @Override
    public final ResultValue createResult(Status status) {
        return new StatusResult(status, -1);
    }

    @Override
    public final void execute(ResultCallback callback) {
        // The callback must be a ClientStub, otherwise the cast throws ClassCastException.
        ClientStub clientStub = (ClientStub) callback;
        BinderProxy binderProxy = (ServiceInterface) clientStub.getService();
        ResultStub resultStub = new ResultStub(this, 4);
        Parcel excl = binderProxy.obtainParcel();
        int i = com.google.android.gms.internal.wearable.n_2.a;
        // The write order of binder, tag, value and payload has to match what the service reads
        // for this transaction.
        excl.writeStrongBinder(resultStub);
        excl.writeString(tag);
        excl.writeString(value);
        excl.writeByteArray(payload);
        // Transaction code 12 of the remote service.
        binderProxy.transact(excl, 12);
    }
}
