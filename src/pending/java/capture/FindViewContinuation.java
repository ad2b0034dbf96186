/*
 * Keeps a view, x and y coordinates and the latest result across a suspended findView call; on
 * resume it flags label and re-enters ByteFormatter.findView with itself, returning that value
 * unwrapped.
 */
package capture;

import android.view.View;

import format.ByteFormatter;

import coroutines.Continuation;
import internal.ContinuationImpl;

public final class FindViewContinuation extends ContinuationImpl {
  public View view;
  public int x;
  public int y;
  public Object result;
  public int label;

  @Override
  public final Object invokeSuspend(Object result$kotlin) {
    this.result = result$kotlin;
    this.label |= Integer.MIN_VALUE;

    Object findView = ByteFormatter.findView(null, this);
    return findView;
  }

  public FindViewContinuation(Continuation continuation) {
    super(continuation);
  }
}
