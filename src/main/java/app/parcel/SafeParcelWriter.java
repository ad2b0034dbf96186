package app.parcel;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** kotlin.io's Closeable.closeFinally (the end of use { }) under the name the file tasks call: handed on. */
public final class SafeParcelWriter {
    private SafeParcelWriter() {}

    public static void closeFinally(Closeable closeable, Throwable cause) {
        // cause is what ended the block, or null. A close failure is then added to it as
        // suppressed, or thrown when there is no cause.
        CloseableKt.closeFinally(closeable, cause);
    }
}
