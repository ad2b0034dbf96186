/*
 * Runs as a coroutine body that asks the owning FileStore for a new file named from the current
 * instant with a jpg extension, compresses the captured bitmap into it as JPEG at quality 90, and
 * returns that File. create copies owner and bitmap into a fresh instance bound to the given
 * completion, and invoke starts that instance with Unit. The file stream is closed on every path
 * out of the compress step, and any throwable leaves through sneakyThrow unwrapped.
 */
package app.cache;

import android.graphics.Bitmap;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.parcel.SafeParcelWriter;
import kotlin.Unit;
import kotlinx.datetime.Clock;
import kotlinx.datetime.Instant;
import app.util.CoroutineUtils;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Writes the bitmap as a JPEG into a new timestamped file and returns that file.
 */
public final class BitmapJpegSaver extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final FileStore owner;

    public final Bitmap bitmap;

    public BitmapJpegSaver(FileStore owner, Bitmap bitmap, Continuation completion)
    {
        // Arity 2 matches the Function2 shape of a scope plus a continuation.
        super(2, completion);

        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object p1, Object p2)
    {
        return ((BitmapJpegSaver)create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion)
    {
        return new BitmapJpegSaver(this.owner, this.bitmap, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        try {
            CoroutineSingletons coroutineStatus = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A coroutine resumed with a failure value throws it here, before any file is created.
            CoroutineUtils.throwOnFailure(obj);

            Instant timestamp = Clock.System.INSTANCE.now();

            obj = this.owner.createTimestampedFile(timestamp, "jpg");
            // A failed result from createTimestampedFile is thrown here, so the cast below only
            // ever sees a File.
            CoroutineUtils.throwOnFailure(obj);

            File file = (File)obj;

            FileOutputStream output = new FileOutputStream(file);

            boolean ok;

            try {
                ok = this.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output);
            }
            catch (Throwable th) {
                try {
                    throw th;
                }
                finally {
                    SafeParcelWriter.closeFinally(output, th);
                }
            }

            SafeParcelWriter.closeFinally(output, null);

            // compress reports failure by returning false; that case throws only after the stream
            // has been closed above.
            if (!ok) {
                throw new IllegalArgumentException("Failed requirement.");
            }

            return file;
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked I/O exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
