/*
 * Handles incoming binder transactions, decoding each one's arguments according to its code. Codes
 * 3, 4, 6, 7, 8 and 9 read one or two parcelables, call finishRead and reply with no exception.
 * Code 8 also hands its ResolveResult to a MeasurementTask posted on the host's handler. Code 5
 * and any unknown code return false without writing a reply.
 */
package app.parcel2;

import app.tasks.TaskHost;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.binder.ParcelStub;
import app.binder.ParcelHelper;

import app.common.ParcelItem;

import app.measurement.tasks.MeasurementTask;

public abstract class ResultStub extends ParcelStub {
    public ResultStub(String descriptor, int type) {
        super(descriptor, type);
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) {
        switch (code) {
            case 3: {
                ParcelItem parcelItem = (ParcelItem) ParcelHelper.readParcelable(parcel, ParcelItem.CREATOR);
                ConnectionInfo connectionInfo = (ConnectionInfo) ParcelHelper.readParcelable(parcel, ConnectionInfo.CREATOR);
                ParcelHelper.finishRead(parcel);
                break;
            }
            case 4: {
                Status status = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                ParcelHelper.finishRead(parcel);
                break;
            }
            case 5:
            default:
                // Returning false reports the code as unhandled, and nothing is written to reply.
                return false;
            case 6: {
                Status status = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                ParcelHelper.finishRead(parcel);
                break;
            }
            case 7: {
                Status status = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelHelper.readParcelable(parcel, GoogleSignInAccount.CREATOR);
                ParcelHelper.finishRead(parcel);
                break;
            }
            case 8: {
                ResolveResult resolveResult = (ResolveResult) ParcelHelper.readParcelable(parcel, ResolveResult.CREATOR);
                ParcelHelper.finishRead(parcel);
                // The cast requires the concrete subclass to be a TaskHost; any other subclass
                // throws ClassCastException on code 8.
                TaskHost taskHost = (TaskHost) this;
                // Posting defers the task to the handler's thread, so onTransact returns before it
                // runs. The 6 and false are passed through as they stand.
                taskHost.handler.post(new MeasurementTask(taskHost, resolveResult, 6, false));
                break;
            }
            case 9: {
                NodeList nodeList = (NodeList) ParcelHelper.readParcelable(parcel, NodeList.CREATOR);
                ParcelHelper.finishRead(parcel);
                break;
            }
        }
        // Every handled code reaches here and writes the no-exception marker that the caller reads
        // from the reply.
        reply.writeNoException();
        return true;
    }
}
