package capture;

import format.ByteFormatter;

import coroutines.Continuation;
import core.Result;
import internal.ContinuationImpl;
import app.coroutine.CoroutineSingletons;

/** Marks the class as a continuation for the suspend function. */
public final class CaptureContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public CaptureContinuation(Continuation continuation) {
    super(continuation);
  }

  /**
   * Resumes the suspended call and returns either the suspension marker or the wrapped outcome.
   */
  @Override
  public final Object invokeSuspend(Object result$kotlin) {

    this.result = result$kotlin;
    // The sign bit tells capture to resume from this continuation's state.
    this.label |= Integer.MIN_VALUE; // Mark that we have visited here before.
    Object result = ByteFormatter.capture(null, null, this);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    // A finished outcome is wrapped; the suspension marker is passed through untouched.
    return new Result(result);
  }
}
