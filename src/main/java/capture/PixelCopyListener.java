/*
 * Bridges the Android PixelCopy callback to a suspended coroutine: the continuation given at
 * construction is resumed with the target bitmap on success, or with a failure otherwise.
 */
package capture;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import kotlin.coroutines.Continuation;
import strings.StringFormatter;
import support.CoroutineUtils;

/**
 * Resumes the waiting continuation with the bitmap once a pixel copy finishes.
 */
public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
  public final Continuation callback;
  public final Bitmap bitmap;

  public PixelCopyListener(Continuation safeContinuation, Bitmap bitmap) {
    this.callback = safeContinuation;
    this.bitmap = bitmap;
  }

  @Override
  public final void onPixelCopyFinished(int copyResult) {
    // Any nonzero result becomes a failure wrapping an Error whose message carries the numeric
    // result code.
    if (copyResult == 0 /* PixelCopy.SUCCESS */) {
      callback.resumeWith(bitmap);
    } else {
      callback.resumeWith(
          CoroutineUtils.createFailure(
              new Error(StringFormatter.append(copyResult, "Pixel copy result "))));
    }
  }
}
