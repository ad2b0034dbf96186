package app.elevation2;

import async.CoroutineUtils;
import app.location3.DownloadListener;

public final class ProgressCoroutine extends f8.j_2 implements m8.p {

   public final DownloadListener reporter;
   public final long size;

   public ProgressCoroutine(DownloadListener reporter, long size, d8.d_2 continuation) {
      super(2, continuation);
      this.reporter = reporter;
      this.size = size;
   }

   @Override
   public final Object h(Object obj, Object obj2) {
      x8.v_2 scope = (x8.v_2) obj;
      ProgressCoroutine coroutine = (ProgressCoroutine) this.l((d8.d_2) obj2, scope);
      Z7.x_2 unit = Z7.x_2.a;
      // The body never suspends, so its result is dropped and the unit value is returned.
      coroutine.n(unit);
      return unit;
   }

   @Override
   public final d8.d_2 l(d8.d_2 continuation, Object obj) {
      DownloadListener listener = this.reporter;
      long total = this.size;
      return new ProgressCoroutine(listener, total, continuation);
   }

   // Reports a progress of zero out of the full size.
   @Override
   public final Object n(Object result) {
      e8.a_2 suspended = e8.a_2.COROUTINE_SUSPENDED;
      CoroutineUtils.throwOnFailure(result);
      // Both values are boxed because onProgress takes Long objects.
      Long zero = new Long(0L);
      Long total = new Long(this.size);
      this.reporter.onProgress(zero, total);
      return Z7.x_2.a;
   }
}
