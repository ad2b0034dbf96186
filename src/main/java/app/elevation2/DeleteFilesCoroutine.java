/*
 * Coroutine body that deletes the local file of each tile in a set and returns a list of per-tile
 * results, so a failed tile is recorded rather than ending the loop; invoke runs a fresh copy from
 * create at once.
 */
package app.elevation2;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

import async.CoroutineUtils;
import app.core.AltitudeCache;
import app.location.model.LatLngTile;
import kotlin.collections.CollectionsKt;

public final class DeleteFilesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

   public final Set files;
   public final AltitudeCache repository;

   public DeleteFilesCoroutine(Set files, AltitudeCache repository, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.files = files;
      this.repository = repository;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
      return ((DeleteFilesCoroutine) this.create(scope, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
      return new DeleteFilesCoroutine(this.files, this.repository, continuation);
   }

   // Deletes the local file of every tile, one result per tile.
   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      CoroutineUtils.throwOnFailure(result);
      Iterable tiles = this.files;
      // Sized to the set's element count up front.
      ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tiles, 10));

      for (LatLngTile tile : (Iterable<LatLngTile>) tiles) {
         Object outcome = AltitudeCache.getHgtFile(tile);
         // When getHgtFile already yields a failure, that failure is what goes into the list.
         if (!(outcome instanceof kotlin.Result.Failure)) {
            try {
               File file = (File) outcome;
               // A file that does not exist counts as success; only an existing file whose delete
               // returns false fails.
               if (file.exists() && !file.delete()) {
                  throw new IllegalArgumentException("Failed to delete file");
               }

               outcome = kotlin.Unit.INSTANCE;
            } catch (Throwable error) {
               outcome = CoroutineUtils.createFailure(error);
            }
         }
         // Entries follow the set's iteration order.
         list.add(app.lang.Results.box(outcome));
      }

      return list;
   }
}
