package app.io;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

/** kotlin.io's InputStream.copyTo with the default buffer size: handed on. */
public final class StreamUtils {
    private StreamUtils() {}

    public static long copyTo(InputStream input, OutputStream output) {
        // Neither stream is closed. The return value is the number of bytes copied.
        return ByteStreamsKt.copyTo(input, output, 8 * 1024);
    }
}
