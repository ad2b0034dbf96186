/*
 * Runs as a coroutine body that copies the bytes behind a content URI into a new file from the
 * FileStore and returns a boxed result. The file name comes from the current instant plus the
 * URI's display name, or "unknown" when the name is null. Input and output are wrapped in
 * 8192-byte buffers and closed output first, then input, whether the copy finishes or throws. Any
 * throwable from naming, opening or copying becomes a failure value instead of propagating, so
 * callers must inspect the result.
 */
package app.cache;

import android.net.Uri;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.io.StreamUtils;
import app.misc.MiscUtils;
import app.parcel.SafeParcelWriter;
import app.lang.Results;
import kotlin.Unit;
import app.util.CoroutineUtils;

import kotlinx.datetime.Clock;
import kotlinx.datetime.Instant;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Copies the content behind a URI into a new timestamped file; the result holds the file or the failure.
 */
public final class UriStreamCopier extends SuspendLambda implements Function2<Object, Object, Object>
{
    public Object receiver;

    public final FileStore cache;

    public final Uri uri;

    public UriStreamCopier(FileStore cache, Uri uri, Continuation completion)
    {
        super(2, completion);

        this.cache = cache;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object p1, Object p2)
    {
        return ((UriStreamCopier)create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion)
    {
        UriStreamCopier copier = new UriStreamCopier(this.cache, this.uri, completion);
        // The scope given to create is kept as the receiver and read back in invokeSuspend.
        copier.receiver = obj;

        return copier;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutineStatus = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);

        CoroutineScope scope = (CoroutineScope)this.receiver;
        FileStore cache = this.cache;
        Uri uri = this.uri;

        Object outcome;

        try {
            Instant timestamp = Clock.System.INSTANCE.now();

            String string = MiscUtils.displayName(cache.context, uri);
            if (string == null) {
                string = "unknown";
            }
            obj = cache.createTimestampedFile(timestamp, string);

            CoroutineUtils.throwOnFailure(obj);

            File file = (File)obj;
            // outcome holds the File from here on; if anything below throws, the catch replaces it
            // with a failure.
            outcome = file;

            InputStream input = cache.context.getContentResolver().openInputStream(uri);
            if (input == null) {
                // A null stream from the resolver is turned into an exception here, which the
                // outer catch converts into a failure result.
                throw new IllegalArgumentException("Required value was null.");
            }

            BufferedInputStream bufferedInput;

            // An already buffered stream is reused rather than wrapped a second time.
            if (input instanceof BufferedInputStream) {
                bufferedInput = (BufferedInputStream)input;
            } else {
                bufferedInput = new BufferedInputStream(input, 8192);
            }

            try {
                BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(file), 8192);

                try {
                    StreamUtils.copyTo(bufferedInput, output);
                }
                catch (Throwable th) {
                    try {
                        throw th;
                    }
                    finally {
                        // The output is closed before the original throwable leaves, and the outer
                        // handler then closes the input.
                        SafeParcelWriter.closeFinally(output, th);
                    }
                }

                SafeParcelWriter.closeFinally(output, null);
            }
            catch (Throwable th) {
                try {
                    throw th;
                }
                finally {
                    SafeParcelWriter.closeFinally(bufferedInput, th);
                }
            }

            SafeParcelWriter.closeFinally(bufferedInput, null);
        }
        catch (Throwable th4) {
            // Catching Throwable here means errors from file creation, opening or copying all end
            // up in the boxed result, not thrown to the caller.
            outcome = CoroutineUtils.createFailure(th4);
        }

        return Results.box(outcome);
    }
}
