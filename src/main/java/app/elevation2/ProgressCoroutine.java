/*
 * Coroutine body that sends one progress report to a DownloadListener; create copies the listener
 * and size into a fresh instance bound to the continuation, and invoke runs it at once.
 */
package app.elevation2;

import async.CoroutineUtils;
import app.location3.DownloadListener;

public final class ProgressCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

   public final DownloadListener reporter;
   /**
    * Sent as the second value of the report.
    */
   public final long size;

   public ProgressCoroutine(DownloadListener reporter, long size, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.reporter = reporter;
      this.size = size;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
      ProgressCoroutine coroutine = (ProgressCoroutine) this.create(scope, (kotlin.coroutines.Continuation) obj2);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      // Its return value is dropped; invoke returns Unit either way.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
      DownloadListener listener = this.reporter;
      long total = this.size;
      return new ProgressCoroutine(listener, total, continuation);
   }

   // Reports a progress of zero out of the full size.
   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      CoroutineUtils.throwOnFailure(result);
      Long zero = new Long(0L);
      Long total = new Long(this.size);
      // Any exception thrown by the listener is not caught here and reaches the caller of invoke.
      this.reporter.invoke(zero, total);
      return kotlin.Unit.INSTANCE;
   }
}
