/*
 * Server-side base that receives binder calls and hands each one to a subclass's
 * dispatchTransaction. The constructor attaches this object under the descriptor, so
 * queryLocalInterface in the same process returns it directly.
 */
package ads.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteStub extends Binder implements IInterface {

    public RemoteStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int n, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215 go to Binder's own handling first and reach dispatchTransaction
        // only if it declines; lower codes must carry the matching interface token.
        if (n > 16777215) {
            if (super.onTransact(n, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        return this.dispatchTransaction(n, data, reply);
    }

    public abstract boolean dispatchTransaction(int n, Parcel data, Parcel reply) throws RemoteException;
}
