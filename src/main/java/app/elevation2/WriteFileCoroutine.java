/*
 * Coroutine body that writes a byte array to a tile's local file and reports the outcome as a
 * result value instead of throwing; invoke runs a fresh copy from create at once.
 */
package app.elevation2;

import java.io.File;
import java.io.FileOutputStream;

import async.CoroutineUtils;
import app.core.AltitudeCache;
import app.location.model.LatLngTile;
import kotlin.io.CloseableKt;

public final class WriteFileCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

   public final AltitudeCache repository;
   public final LatLngTile file;
   public final byte[] data;

   public WriteFileCoroutine(AltitudeCache repository, LatLngTile file, byte[] data, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
      this.file = file;
      this.data = data;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
      return ((WriteFileCoroutine) this.create(scope, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
      LatLngTile tile = this.file;
      byte[] bytes = this.data;
      return new WriteFileCoroutine(this.repository, tile, bytes, continuation);
   }

   // Writes the data to the tile's local file; the stream is closed in every case.
   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      CoroutineUtils.throwOnFailure(result);
      Object outcome = AltitudeCache.getHgtFile(this.file);
      byte[] bytes = this.data;
      // A failure from getHgtFile is returned as is and nothing is written.
      if (!(outcome instanceof kotlin.Result.Failure)) {
         try {
            File hgtFile = (File) outcome;
            // Opening creates the file or truncates an existing one, so the old content is
            // replaced; an empty array leaves an empty file.
            FileOutputStream stream = new FileOutputStream(hgtFile);
            try {
               stream.write(bytes);
            } catch (Throwable writeError) {
               // closeFinally closes the stream and attaches any close error to the write error as
               // suppressed before it is rethrown.
               CloseableKt.closeFinally(stream, writeError);
               throw writeError;
            }
            // On success a close error is thrown from here and caught below.
            CloseableKt.closeFinally(stream, null);
            outcome = kotlin.Unit.INSTANCE;
         } catch (Throwable error) {
            outcome = CoroutineUtils.createFailure(error);
         }
      }

      return app.lang.Results.box(outcome);
   }
}
