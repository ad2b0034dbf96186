/*
 * Carries the state of a suspended TileCache.process call between resumptions and wraps its
 * finished value in a Result.
 */
package capture;

import cache.TileCache;
import core.Result;
import app.coroutine.CoroutineSingletons;
import internal.ContinuationImpl;

/** Marks the class as a continuation for the suspend function. */
public final class ProcessContinuation extends ContinuationImpl {
  public int label;
  public Object result;

  public final TileCache owner;

  public ProcessContinuation(TileCache tileCache, ContinuationImpl continuation) {
    super(continuation);
    this.owner = tileCache;
  }

  @Override
  public final Object invokeSuspend(Object result$kotlin) {
    this.result = result$kotlin;
    // The sign bit of label flags a resumption before process is re-entered with a null argument
    // and this continuation; the suspension marker is passed through unchanged.
    this.label |= Integer.MIN_VALUE;
    Object value = owner.process(null, this);
    if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return value;
    }
    return new Result(value);
  }
}
