/*
 * Coroutine body that reads a tile's local file into a byte array after checking that the file
 * exists and fits in memory, turning failures from those checks and the read into a result value;
 * invoke runs a fresh copy from create at once.
 */
package app.elevation2;

import java.io.File;

import async.CoroutineUtils;
import app.core.AltitudeCache;
import format.ByteFormatter;
import app.location.model.LatLngTile;
import app.lifecycle.LifecycleManager;
import app.lifecycle.MemoryInfo;

public final class ReadFileCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

   public final AltitudeCache repository;
   public final LatLngTile file;

   public ReadFileCoroutine(AltitudeCache repository, LatLngTile file, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
      this.file = file;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
      return ((ReadFileCoroutine) this.create(scope, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
      return new ReadFileCoroutine(this.repository, this.file, continuation);
   }

   // Reads the tile's local file, refusing when it exceeds 80% of the free memory.
   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      CoroutineUtils.throwOnFailure(result);
      LatLngTile tile = this.file;
      Object outcome = AltitudeCache.getHgtFile(tile);
      // A failure from getHgtFile is returned unchanged.
      if (!(outcome instanceof kotlin.Result.Failure)) {
         try {
            File hgtFile = (File) outcome;
            if (!hgtFile.exists()) {
               String message = "No local file for " + tile;
               throw new IllegalArgumentException(message.toString());
            }
            LifecycleManager manager = LifecycleManager.instance;
            // Without a LifecycleManager instance there is no memory figure, so the read is
            // refused.
            if (manager == null) {
               throw new IllegalArgumentException("Required value was null.");
            }
            // Reads only when 80% of free memory is strictly above the file length: with
            // 100,000,000 free the limit is 80,000,000, so a 30,000,000-byte file is read and an
            // 80,000,000-byte one is refused.
            if (!(manager.getMemoryInfo().freeMemory * 0.8 > hgtFile.length())) {
               // The instance is read again for the message; if it is now null, the plain null
               // message is used.
               LifecycleManager current = LifecycleManager.instance;
               if (current != null) {
                  MemoryInfo memoryInfo = current.getMemoryInfo();
                  String size = ByteFormatter.format(hgtFile.length());
                  String message = "Not enough memory " + memoryInfo + " while trying to download " + size;
                  throw new IllegalArgumentException(message.toString());
               }
               throw new IllegalArgumentException("Required value was null.");
            }
            outcome = kotlin.io.FilesKt.readBytes(hgtFile);
         } catch (Throwable error) {
            outcome = CoroutineUtils.createFailure(error);
         }
      }

      return app.lang.Results.box(outcome);
   }
}
