/*
 * Client-side base for calling a remote binder object. A subclass builds a request with one of the
 * token-writing parcel factories, appends its arguments, then passes it to a transact helper with
 * a transaction code. Every transact helper takes ownership of the request parcel and recycles it.
 * Blocking helpers read the reply's exception header, so a failure on the remote side is rethrown
 * here. Void helpers recycle the reply, while reply-returning helpers hand it to the caller, who
 * must read and recycle it; the kind field is switched on in places, but every shown branch gives
 * the same result.
 */
package ads.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderProxy implements IInterface {
    /**
     * The binder that every transact helper sends to; asBinder returns it as well.
     */
    public final IBinder remote;
    public final int kind;
    /**
     * Written as the interface token at the head of each request parcel; a receiving RemoteStub
     * compares it with its own descriptor before dispatching.
     */
    public final String descriptor;

    public BinderProxy(IBinder remote, String descriptor, int kind) {
        this.kind = kind;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /**
     * Blocking call with no return value: flags 0 wait for the remote reply, and readException
     * rethrows any exception the remote side wrote into it. The request parcel is recycled here,
     * so callers must not use it afterwards.
     */
    public void transactVoid(Parcel data, int replyCode) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(replyCode, data, reply, 0);
                reply.readException();
                return;
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    /**
     * All branches obtain a parcel and write the descriptor token, so the result does not depend
     * on kind. The token must precede any argument because the receiver checks it before reading
     * anything else.
     */
    public Parcel obtainRequestParcel() {
        switch (kind) {
            case 3: {
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(descriptor);
                return parcel;
            }

            case 2: {
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(descriptor);
                return parcel;
            }
            case 0: {
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(descriptor);
                return parcel;
            }
            case 4: {
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(descriptor);
                return parcel;
            }
            default: {
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(descriptor);
                return parcel;
            }
        }
    }

    /**
     * Returns the reply already past its exception header, so the caller reads the result next and
     * must recycle it. If readException throws a RuntimeException the reply is recycled before
     * rethrowing; the request is recycled in every case.
     */
    public Parcel transactForReply(Parcel data, int replyCode) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(replyCode, data, reply, 0);
                reply.readException();
                return reply;
            } catch (RuntimeException runtimeException) {
                reply.recycle();
                throw runtimeException;
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    /**
     * Same steps as transactVoid: blocking call, exception check, then both parcels recycled.
     */
    public void transactVoidChecked(Parcel data, int replyCode) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(replyCode, data, reply, 0);
                reply.readException();
                return;
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    /**
     * One-way call: flag 1 makes transact return without waiting, so there is no reply parcel and
     * no remote exception to read. The transaction code is always 2.
     */
    public void transactOneWay(Parcel data) {
        try {
            try {
                remote.transact(2, data, (Parcel) null, 1);

            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both branches of the kind switch run the same blocking call and recycle both parcels.
     */
    public void transactVoidSwitch(Parcel data, int replyCode) {
        try {
            switch (kind) {
                case 3: {
                    Parcel reply = Parcel.obtain();
                    try {
                        remote.transact(replyCode, data, reply, 0);
                        reply.readException();
                        return;
                    } finally {
                        data.recycle();
                        reply.recycle();
                    }
                }
                default: {
                    Parcel reply = Parcel.obtain();
                    try {
                        remote.transact(replyCode, data, reply, 0);
                        reply.readException();
                        return;
                    } finally {
                        data.recycle();
                        reply.recycle();
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same contract as transactForReply: the request is recycled here and the caller owns and
     * recycles the returned reply.
     */
    public Parcel transactForReplyStrict(Parcel data, int i) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(i, data, reply, 0);
                reply.readException();
                return reply;
            } catch (RuntimeException runtimeException) {
                reply.recycle();
                throw runtimeException;
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final IBinder asBinder() {

        // Every case returns remote, so kind has no effect on the binder returned.
        switch (kind) {
            case 3:
                return remote;
            case 1:
                return remote;
            case 0:
                return remote;
            case 2:
                return remote;
            case 4:
                return remote;
            case 5:
                return remote;
            case 6:
                return remote;
            default:
                return remote;
        }
    }

    /**
     * Same steps as transactVoid; MediationAdapterListenerProxy sends every callback through this
     * method.
     */
    public void transactVoidRecycled(Parcel data, int replyCode) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(replyCode, data, reply, 0);
                reply.readException();
                return;
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    /**
     * Builds the same token-headed request as obtainRequestParcel, without the kind switch.
     */
    public Parcel obtainParcelWithToken() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Declares RemoteException instead of using sneakyThrow, so a failure from transact reaches
     * the caller as a checked exception. A RuntimeException from readException recycles the reply
     * first.
     */
    public Parcel transactForReplyRethrow(Parcel data, int replyCode) throws
            RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(replyCode, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException runtimeException) {
            reply.recycle();
            throw runtimeException;
        } finally {
            data.recycle();
        }
    }

    /**
     * Same as obtainParcelWithToken.
     */
    public Parcel obtainParcelWithTokenAlt() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Same contract as transactForReplyRethrow: the request is always recycled and the reply is
     * returned for the caller to recycle.
     */
    public Parcel transactReply(Parcel data, int replyCode) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(replyCode, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException runtimeException) {
            reply.recycle();
            throw runtimeException;
        } finally {
            data.recycle();
        }
    }

    public Parcel transactReplyAlt(Parcel data, int replyCode) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(replyCode, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException runtimeException) {
            reply.recycle();
            throw runtimeException;
        } finally {
            data.recycle();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
