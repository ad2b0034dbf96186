package capture;

import cache.TileCache;
import core.Result;
import app.coroutine.CoroutineSingletons;
import internal.ContinuationImpl;

/** Marks the class as a continuation for the suspend function. */
public final class LoadContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final TileCache owner;

  public LoadContinuation(TileCache tileCache, ContinuationImpl continuation) {
    super(continuation);
    this.owner = tileCache;
  }

  /**
   * Resumes the suspended call and returns either the suspension marker or the wrapped outcome.
   */
  @Override
  public final Object invokeSuspend(Object result$kotlin) {

    this.result = result$kotlin;
    // Marks resumption so load restores state from this continuation instead of beginning again.
    this.label |= Integer.MIN_VALUE; // Mark that we have visited here before.
    Object o = owner.load(this);
    if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return o;
    }
    // Only a finished value is wrapped; the suspension marker is returned as is so the caller
    // keeps waiting.
    return new Result(o);
  }
}
