package app.elevation2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import async.CoroutineUtils;

public final class DecodeContinuation extends f8.j_2 implements m8.p {

   public final byte[] bytes;

   public DecodeContinuation(byte[] bytes, d8.d_2 continuation) {
      super(2, continuation);
      this.bytes = bytes;
   }

   @Override
   public final Object h(Object obj, Object obj2) {
      x8.v_2 coroutineScope = (x8.v_2) obj;
      return ((DecodeContinuation) l((d8.d_2) obj2, coroutineScope)).n(Z7.x_2.a);
   }

   @Override
   public final d8.d_2 l(d8.d_2 continuation, Object obj) {
      byte[] data = bytes;
      return new DecodeContinuation(data, continuation);
   }

   // The bytes hold a square grid of big-endian 16-bit values, row by row.
   @Override
   public final Object n(Object result) {
      e8.a_2 coroutineSingletons = e8.a_2.COROUTINE_SUSPENDED;
      CoroutineUtils.throwOnFailure(result);
      ByteBuffer buffer = ByteBuffer.wrap(bytes);
      buffer.order(ByteOrder.BIG_ENDIAN);
      double count = buffer.array().length / 2.0;
      int dim = (int) Math.sqrt(count);
      short[][] tile = new short[dim][];

      for (int y = 0; y < dim; y++) {
         short[] row = new short[dim];
         for (int x = 0; x < dim; x++) {
            // This is an absolute read, so the buffer position is never moved.
            row[x] = buffer.getShort(((y * dim) + x) * 2);
         }
         tile[y] = row;
      }
      // Checked after the loop; an empty or one-byte input gives a side of 0 and fails here.
      if (dim == 0) {
         throw new IllegalArgumentException("Failed requirement.");
      }
      if (tile[0].length == 0) {
         throw new IllegalArgumentException("Failed requirement.");
      }
      return tile;
   }
}
