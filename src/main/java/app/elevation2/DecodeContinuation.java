/*
 * Coroutine body turning a byte array into a square grid of shorts; invoke binds a fresh instance
 * to the continuation via create and runs it at once.
 */
package app.elevation2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import async.CoroutineUtils;

public final class DecodeContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

   public final byte[] bytes;

   public DecodeContinuation(byte[] bytes, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.bytes = bytes;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
      return ((DecodeContinuation) create(coroutineScope, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
      byte[] data = bytes;
      return new DecodeContinuation(data, continuation);
   }

   // The bytes hold a square grid of big-endian 16-bit values, row by row.
   @Override
   public final Object invokeSuspend(Object result) {
      Object coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      CoroutineUtils.throwOnFailure(result);
      ByteBuffer buffer = ByteBuffer.wrap(bytes);
      buffer.order(ByteOrder.BIG_ENDIAN);
      // Two bytes per value, and the side is the floor of the square root of the value count: 10
      // bytes give 5 values, a side of 2, and the last value is skipped.
      double count = buffer.array().length / 2.0;
      int dim = (int) Math.sqrt(count);
      short[][] tile = new short[dim][];

      for (int y = 0; y < dim; y++) {
         short[] row = new short[dim];
         for (int x = 0; x < dim; x++) {
            // Absolute reads leave the buffer's position alone; with a side of 2, y 1 and x 0 read
            // bytes 4 and 5.
            row[x] = buffer.getShort(((y * dim) + x) * 2);
         }
         tile[y] = row;
      }
      // Fewer than 2 bytes give a side of 0, which throws here.
      if (dim == 0) {
         throw new IllegalArgumentException("Failed requirement.");
      }
      if (tile[0].length == 0) {
         throw new IllegalArgumentException("Failed requirement.");
      }
      return tile;
   }
}
