/*
 * Carries the state of a suspended TileCache.loadPaths call between resumptions and wraps its
 * finished value in a Result.
 */
package capture;

import java.util.List;

import cache.TileCache;
import core.Result;
import app.coroutine.CoroutineSingletons;
import internal.ContinuationImpl;

/** Marks the class as a continuation for the suspend function. */
public final class LoadPathsContinuation extends ContinuationImpl {
  /**
   * Directory name, bitmap list and cache held across a suspension so the call can continue with
   * them.
   */
  public String dirName;
  public List bitmaps;
  public TileCache cache;
  public Object result;
  public int label;
  public final TileCache owner;

  public LoadPathsContinuation(TileCache tileCache, ContinuationImpl continuation) {
    super(continuation);
    this.owner = tileCache;
  }

  @Override
  public final Object invokeSuspend(Object result$kotlin) {

    this.result = result$kotlin;
    // Setting the sign bit of label marks a resumption; loadPaths is re-entered with null
    // arguments and this continuation, and only a non-suspended value is wrapped.
    this.label |= Integer.MIN_VALUE;
    Object continuationResult = owner.loadPaths(null, null, this);
    if (continuationResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return continuationResult;
    }
    return new Result(continuationResult);
  }
}
