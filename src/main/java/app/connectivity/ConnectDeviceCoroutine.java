/*
 * Opens an RFCOMM Bluetooth socket to one device for a BluetoothLocationTracker and returns it
 * already connected. Each attempt takes the next service UUID the device advertises, cycling
 * through them with the tracker's retryCount. If the device advertises none, a random UUID is
 * used. combine builds a fresh instance and runs its body at once, so the body finishes or throws
 * without ever suspending.
 */
package app.connectivity;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.ParcelUuid;

import java.io.IOException;
import java.util.UUID;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.functional.Combiner2;
import kotlinx.coroutines.CoroutineScope;
import helpers.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ConnectDeviceCoroutine extends SuspendLambda implements Combiner2 {
    public final BluetoothLocationTracker session;
    public final BluetoothDevice device;

    public ConnectDeviceCoroutine(BluetoothLocationTracker session, BluetoothDevice bluetoothDevice, Continuation continuation) {
        // Arity 2 matches combine, which takes a scope and a continuation.
        super(2, continuation);
        this.session = session;
        this.device = bluetoothDevice;
    }

    @Override // app.coroutines.BaseContinuation
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance that shares the same tracker and device. The retry
        // position therefore lives on the tracker, not here.
        return new ConnectDeviceCoroutine(this.session, this.device, continuation);
    }

    @Override // app.functional.Combiner2
    public final Object combine(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return ((ConnectDeviceCoroutine) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines.BaseContinuation
    public final Object invokeSuspend(Object where) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            CoroutineUtils.throwOnFailure(where);
            BluetoothDevice device = this.device;
            ParcelUuid[] uuids = device.getUuids();
            BluetoothLocationTracker bluetoothLocationTracker = this.session;
            bluetoothLocationTracker.getClass();
            UUID record;
            if (uuids != null && uuids.length != 0) {
                // each attempt moves on to the next advertised service UUID
                if (bluetoothLocationTracker.retryCount >= uuids.length) {
                    bluetoothLocationTracker.retryCount = 0;
                }
                record = uuids[bluetoothLocationTracker.retryCount].getUuid();
                // Incremented after the lookup, so the next call tries the following UUID even if
                // this connect succeeds.
                bluetoothLocationTracker.retryCount++;
            } else {
                record = UUID.randomUUID();
            }
            BluetoothSocket socket = device.createRfcommSocketToServiceRecord(record);
            try {
                // connect blocks until it succeeds or throws. On failure the socket is closed
                // first, any close error is attached as suppressed, and the original connect error
                // is rethrown.
                socket.connect();
            } catch (Throwable connectFailure) {
                try {
                    socket.close();
                } catch (IOException closeFailure) {
                    connectFailure.addSuppressed(closeFailure);
                }
                throw connectFailure;
            }
            // The caller takes ownership of the connected socket and is responsible for closing
            // it.
            return socket;
        } catch (Throwable undeclared) {
            // Any throwable, checked ones included, leaves the method unchanged.
            throw rethrow(undeclared);
        }
    }

    // lets checked exceptions pass through without being declared
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
