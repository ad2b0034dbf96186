/*
 * Reads newline-terminated NMEA sentences from a connected Bluetooth socket while the tracker's
 * state stays Running. Each line is parsed with a timestamp, and each entry that parses
 * successfully is appended to the tracker's locationHistory under the tracker's lock. The socket
 * is closed whichever way the loop ends: a state change, end of stream, or an error. combine
 * builds a fresh instance and runs the whole read loop on the calling thread before returning
 * Unit.
 */
package app.connectivity;

import android.bluetooth.BluetoothSocket;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.functional.Combiner2;
import app.gps.LocationEntry;
import app.gps.NmeaParser;
import kotlinx.coroutines.CoroutineScope;
import helpers.CoroutineUtils;
import app.lang.Results;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import location.reader.ReaderState;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

public final class SocketReaderCoroutine extends SuspendLambda implements Combiner2 {
    public final BluetoothSocket socket;
    public final BluetoothLocationTracker session;

    public SocketReaderCoroutine(BluetoothSocket bluetoothSocket, BluetoothLocationTracker bluetoothLocationTracker, Continuation continuation) {
        // Arity 2 matches combine, which takes a scope and a continuation.
        super(2, continuation);
        this.socket = bluetoothSocket;
        this.session = bluetoothLocationTracker;
    }

    @Override // app.coroutines.BaseContinuation
    public final Continuation create(Object obj, Continuation continuation) {
        return new SocketReaderCoroutine(this.socket, this.session, continuation);
    }

    @Override // app.functional.Combiner2
    public final Object combine(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        SocketReaderCoroutine socketReaderCoroutine = (SocketReaderCoroutine) create((CoroutineScope) obj, continuation);
        Unit unit = Unit.INSTANCE;
        // The loop's own return value is discarded, and combine always answers Unit.
        socketReaderCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // app.coroutines.BaseContinuation
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            CoroutineUtils.throwOnFailure(result);
            BluetoothSocket socket = this.socket;
            BluetoothLocationTracker bluetoothLocationTracker = this.session;
            try {
                InputStream inputStream = socket.getInputStream();
                Intrinsics.checkNotNullExpressionValue(inputStream, "getInputStream(...)");
                Charset charset = Charsets.UTF_8;
                // The stream is decoded as UTF-8 through a buffer of 8192 characters.
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
                // The state is checked once per line. Because readLine blocks, a stop is noticed
                // only after the next line or end of stream arrives.
                while (bluetoothLocationTracker.getState() == ReaderState.Running) {
                    NmeaParser parser = NmeaParser.INSTANCE;
                    // The timestamp is taken before readLine blocks, so it marks when waiting
                    // began rather than when the line arrived.
                    long currentTimeMillis = System.currentTimeMillis();
                    String line = reader.readLine();
                    // At end of stream readLine yields null, which ends the loop normally.
                    if (line == null) {
                        break;
                    }
                    Intrinsics.checkNotNullExpressionValue(line, "readLine(...)");
                    parser.getClass();
                    Object parseSentence = parser.parseSentence(currentTimeMillis, line);
                    // Lines that fail to parse are skipped, and the loop keeps reading.
                    if (parseSentence != null) {
                        Object value = Results.getOrNull(parseSentence);
                        if (value != null) {
                            LocationEntry entry = (LocationEntry) value;
                            // The lock is the tracker object itself. Code that reads
                            // locationHistory under the same lock never sees a half-finished add.
                            synchronized (bluetoothLocationTracker) {
                                bluetoothLocationTracker.locationHistory.add(entry);
                            }
                        }
                    }
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    // On error the socket is closed with the error as the cause, so a failure on
                    // close is attached as suppressed and the original error propagates.
                    CloseableKt.closeFinally(socket, error);
                }
            }
            // On normal exit the socket is closed with no cause, so a failure on close propagates
            // by itself.
            CloseableKt.closeFinally(socket, null);
            return Unit.INSTANCE;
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
