package app.elevation2;

import java.io.File;
import java.io.FileOutputStream;

import async.CoroutineUtils;
import app.core.AltitudeCache;
import geo.LatLngTile;
import app.ipc.SafeParcelWriter;

public final class WriteFileCoroutine extends f8.j_2 implements m8.p {

   public final AltitudeCache repository;
   public final LatLngTile file;
   public final byte[] data;

   public WriteFileCoroutine(AltitudeCache repository, LatLngTile file, byte[] data, d8.d_2 continuation) {
      super(2, continuation);
      this.repository = repository;
      this.file = file;
      this.data = data;
   }

   @Override
   public final Object h(Object obj, Object obj2) {
      x8.v_2 scope = (x8.v_2) obj;
      return ((WriteFileCoroutine) this.l((d8.d_2) obj2, scope)).n(Z7.x_2.a);
   }

   @Override
   public final d8.d_2 l(d8.d_2 continuation, Object obj) {
      LatLngTile tile = this.file;
      byte[] bytes = this.data;
      return new WriteFileCoroutine(this.repository, tile, bytes, continuation);
   }

   // Writes the data to the tile's local file; the stream is closed in every case.
   @Override
   public final Object n(Object result) {
      e8.a_2 suspended = e8.a_2.COROUTINE_SUSPENDED;
      CoroutineUtils.throwOnFailure(result);
      Object outcome = AltitudeCache.getHgtFile(this.file);
      byte[] bytes = this.data;
      if (!(outcome instanceof Z7.j_2)) {
         try {
            File hgtFile = (File) outcome;
            FileOutputStream stream = new FileOutputStream(hgtFile);
            try {
               stream.write(bytes);
            } catch (Throwable writeError) {
               // The stream is closed with the write error attached, then the error is thrown
               // again into the outer handler.
               SafeParcelWriter.closeFinally(stream, writeError);
               throw writeError;
            }
            // This runs only after a successful write. A failure while closing is also caught
            // below as a failure result.
            SafeParcelWriter.closeFinally(stream, null);
            outcome = Z7.x_2.a;
         } catch (Throwable error) {
            outcome = CoroutineUtils.createFailure(error);
         }
      }

      return new Z7.k_2(outcome);
   }
}
