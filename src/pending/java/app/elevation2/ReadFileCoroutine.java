package app.elevation2;

import java.io.File;

import async.CoroutineUtils;
import app.core.AltitudeCache;
import format.ByteFormatter;
import geo.LatLngTile;
import app.lifecycle.LifecycleManager;
import app.lifecycle.MemoryInfo;

public final class ReadFileCoroutine extends f8.j_2 implements m8.p {

   public final AltitudeCache repository;
   public final LatLngTile file;

   public ReadFileCoroutine(AltitudeCache repository, LatLngTile file, d8.d_2 continuation) {
      super(2, continuation);
      this.repository = repository;
      this.file = file;
   }

   @Override
   public final Object h(Object obj, Object obj2) {
      x8.v_2 scope = (x8.v_2) obj;
      return ((ReadFileCoroutine) this.l((d8.d_2) obj2, scope)).n(Z7.x_2.a);
   }

   @Override
   public final d8.d_2 l(d8.d_2 continuation, Object obj) {
      return new ReadFileCoroutine(this.repository, this.file, continuation);
   }

   // Reads the tile's local file, refusing when it exceeds 80% of the free memory.
   @Override
   public final Object n(Object result) {
      e8.a_2 suspended = e8.a_2.COROUTINE_SUSPENDED;
      CoroutineUtils.throwOnFailure(result);
      LatLngTile tile = this.file;
      Object outcome = AltitudeCache.getHgtFile(tile);
      if (!(outcome instanceof Z7.j_2)) {
         try {
            File hgtFile = (File) outcome;
            if (!hgtFile.exists()) {
               String message = "No local file for " + tile;
               throw new IllegalArgumentException(message.toString());
            }
            LifecycleManager manager = LifecycleManager.instance;
            if (manager == null) {
               throw new IllegalArgumentException("Required value was null.");
            }
            // The check needs free memory times 0.8 to be strictly greater than the length. For
            // example, 100 MB free allows at most 80 MB, and a file of exactly 80 MB is refused.
            if (!(manager.getMemoryInfo().freeMemory * 0.8 > hgtFile.length())) {
               // The instance is read again here, so it could have become null since the first
               // check.
               LifecycleManager current = LifecycleManager.instance;
               if (current != null) {
                  MemoryInfo memoryInfo = current.getMemoryInfo();
                  String size = ByteFormatter.format(hgtFile.length());
                  String message = "Not enough memory " + memoryInfo + " while trying to download " + size;
                  throw new IllegalArgumentException(message.toString());
               }
               throw new IllegalArgumentException("Required value was null.");
            }
            // The whole file is read into memory, which is why its size was checked against free
            // memory first.
            outcome = k8.j_2.K(hgtFile);
         } catch (Throwable error) {
            outcome = CoroutineUtils.createFailure(error);
         }
      }

      return new Z7.k_2(outcome);
   }
}
