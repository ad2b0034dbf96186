package app.elevation2;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

import async.CoroutineUtils;
import app.core.AltitudeCache;
import geo.LatLngTile;
import lists.CollectionUtils;

public final class DeleteFilesCoroutine extends f8.j_2 implements m8.p {

   public final Set files;
   public final AltitudeCache repository;

   public DeleteFilesCoroutine(Set files, AltitudeCache repository, d8.d_2 continuation) {
      super(2, continuation);
      this.files = files;
      this.repository = repository;
   }

   @Override
   public final Object h(Object obj, Object obj2) {
      x8.v_2 scope = (x8.v_2) obj;
      return ((DeleteFilesCoroutine) this.l((d8.d_2) obj2, scope)).n(Z7.x_2.a);
   }

   @Override
   public final d8.d_2 l(d8.d_2 continuation, Object obj) {
      return new DeleteFilesCoroutine(this.files, this.repository, continuation);
   }

   // Deletes the local file of every tile, one result per tile.
   @Override
   public final Object n(Object result) {
      e8.a_2 suspended = e8.a_2.COROUTINE_SUSPENDED;
      CoroutineUtils.throwOnFailure(result);
      Iterable tiles = this.files;
      // The set's size is used when it is known, otherwise 10.
      ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(tiles, 10));

      for (LatLngTile tile : (Iterable<LatLngTile>) tiles) {
         Object outcome = AltitudeCache.getHgtFile(tile);
         // A failed path lookup is passed through as that tile's result.
         if (!(outcome instanceof Z7.j_2)) {
            try {
               File file = (File) outcome;
               // A file that does not exist counts as deleted. Only a failed delete of a file that
               // exists is an error.
               if (file.exists() && !file.delete()) {
                  throw new IllegalArgumentException("Failed to delete file");
               }

               outcome = Z7.x_2.a;
            } catch (Throwable error) {
               outcome = CoroutineUtils.createFailure(error);
            }
         }
         list.add(new Z7.k_2(outcome));
      }

      return list;
   }
}
