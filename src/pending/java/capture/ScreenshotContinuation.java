/*
 * Carries the state of a suspended ByteFormatter.takeScreenshot call and wraps its finished value
 * in a Result.
 */
package capture;

import format.ByteFormatter;

import coroutines.Continuation;
import core.Result;
import internal.ContinuationImpl;
import app.coroutine.CoroutineSingletons;

public final class ScreenshotContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  @Override
  public final Object invokeSuspend(Object result$kotlin) {
    this.result = result$kotlin;
    // The sign bit of label flags a resumption; takeScreenshot is re-entered with a null argument
    // and this continuation, and the suspension marker passes through unwrapped.
    this.label |= Integer.MIN_VALUE;
    Object screenshot = ByteFormatter.takeScreenshot(null, this);
    if (screenshot == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return screenshot;
    }
    return new Result(screenshot);
  }

  public ScreenshotContinuation(Continuation continuation) {
    super(continuation);
  }
}
