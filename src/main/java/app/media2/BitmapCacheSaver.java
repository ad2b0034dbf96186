/*
 * Coroutine body that saves a bitmap as a JPEG in a cache folder under the app's external files
 * directory, then returns a FileProvider content Uri for it. A caller runs it through invoke,
 * which builds a fresh copy with create and executes invokeSuspend; the body never suspends. It
 * empties and recreates the folder, names the file from the current time plus a random number,
 * compresses the bitmap, closes the stream and builds the Uri. It reads the shared
 * LifecycleManager.instance for a Context and the app id, and any missing value or failed file
 * step ends in an IllegalArgumentException.
 */
package app.media2;


import app.photo.Delegate;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.lifecycle.LifecycleManager;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import kotlin.coroutines.Continuation;



import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.io.FilesKt;

import kotlin.jvm.functions.Function2;

import async.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;

public final class BitmapCacheSaver extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final Delegate context;

    /**
     * Arity 2 matches invoke(scope, continuation); the continuation is the caller to resume with
     * the result.
     */
    public BitmapCacheSaver(Delegate delegate, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.context = delegate;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance carrying the same delegate and bitmap with the new
        // continuation.
        return new BitmapCacheSaver(this.context, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // The scope is only cast here; the body runs at once with Unit as its input.
        return ((BitmapCacheSaver) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        File file;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        Delegate delegate = this.context;
        // getClass throws NullPointerException on a null delegate before any file work starts.
        delegate.getClass();
        LifecycleManager lifecycleManager = LifecycleManager.instance;
        // Without the singleton there is no Context to locate storage, so the outer else throws.
        if (lifecycleManager != null) {
            // A null type asks for the root of the app-specific external files directory, which is
            // null when external storage is unavailable.
            File externalFilesDir = lifecycleManager.getLocalizedContext().getExternalFilesDir((String)null);
            String path = externalFilesDir != null ? externalFilesDir.getPath() : null;
            if (path != null) {
                String string = path + File.separator + "elevation_photo_cache";
                file = new File(string);
                // An existing folder is deleted with all its contents first, so earlier saved
                // images are removed; if that deletion fails, the else branch throws.
                if (!(file.exists() && !FilesKt.deleteRecursively(file))) {
                    // mkdirs returns false when the folder could not be created, which ends in the
                    // Failed requirement exception.
                    if (file.mkdirs()) {
                        // Locale.ROOT keeps the timestamp digits independent of the device locale.
                        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy_hh-mm-ss", Locale.ROOT);
                        String str = dateFormat.format(new Date(System.currentTimeMillis()));
                        // The name has the form dd-MM-yyyy_hh-mm-ss_N.jpg with N from 0 to 9999,
                        // which separates files written within the same second.
                        String join = file.getPath() + File.separator + str + "_" + kotlin.random.Random.Default.nextInt(10000) + ".jpg";
                        File file2 = new File(join);
                        FileOutputStream fileOutputStream;
                        try {
                            // FileNotFoundException is checked; sneakyThrow rethrows it unchanged
                            // from a method that declares no exceptions.
                            fileOutputStream = new FileOutputStream(file2);
                        } catch (FileNotFoundException e) {
                            throw sneakyThrow(e);
                        }
                        // The 8192-byte buffer batches the compressor's many small writes.
                        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream, 8192);
                        BufferedOutputStream os = bufferedOutputStream;
                        try {
                            // JPEG at quality 90 of 100; if compress returns false, that becomes
                            // an IllegalArgumentException.
                            if (!this.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os)) {
                                throw new IllegalArgumentException("Failed to compress file");
                            }
                        } catch (Throwable th) {
                            // On any failure the stream is closed and the original throwable
                            // rethrown; closeFinally adds a close error to it as suppressed.
                            try {
                                throw th;
                            } finally {
                                kotlin.io.CloseableKt.closeFinally(bufferedOutputStream, th);
                            }
                        }
                        // The normal path closes the stream, flushing buffered bytes before the
                        // file is shared.
                        kotlin.io.CloseableKt.closeFinally(bufferedOutputStream, null);
                        // Also asks for the file to be deleted when the virtual machine terminates
                        // normally.
                        file2.deleteOnExit();
                        // The singleton is read again rather than reused and may have become null
                        // during the write, so it is checked again.
                        lifecycleManager = LifecycleManager.instance;
                        if (lifecycleManager == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }

                        Context localizedContext = lifecycleManager.getLocalizedContext();
                        lifecycleManager = LifecycleManager.instance;
                        if (lifecycleManager != null) {
                            // The authority is the app id plus a fixed suffix and must match a
                            // declared FileProvider whose paths cover file2; otherwise
                            // getUriForFile throws IllegalArgumentException.
                            Uri uri = FileProvider.getUriForFile(localizedContext, lifecycleManager.getAppId().concat(".terrain.radar.lib.provider"), file2);
                            // The Uri itself is the coroutine's result.
                            return uri;
                        }
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    throw new IllegalArgumentException("Failed requirement.");
                } else {
                    throw new IllegalArgumentException("Failed requirement.");
                }
            }
            else {
                throw new IllegalArgumentException("BasePath is null");
            }
        } else {
            throw new IllegalArgumentException("Required value was null.");
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception object is thrown; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
