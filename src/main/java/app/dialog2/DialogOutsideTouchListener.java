/*
 * Treats touches that land outside the dialog's visible content as outside touches of the dialog.
 * Touches inside the content area are passed on untouched, while touches outside are rewritten and
 * handed to Dialog.onTouchEvent.
 */
package app.dialog2;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogOutsideTouchListener implements View.OnTouchListener {

  public final Dialog dialog;
  public final int contentLeft;
  public final int contentTop;
  public final int touchSlop;

  public DialogOutsideTouchListener(Dialog dialog, Rect backgroundInsets) {
    this.dialog = dialog;
    contentLeft = backgroundInsets.left;
    contentTop = backgroundInsets.top;
    ViewConfiguration viewConfiguration = ViewConfiguration.get(dialog.getContext());
    touchSlop = viewConfiguration.getScaledWindowTouchSlop();
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    View contentView = v.findViewById(android.R.id.content);
    // The content bounds are shifted by the left and top insets only; the width and height are
    // kept, so the right and bottom edges move by the same amounts. Example: left 0, width 300 and
    // inset 24 give x from 24 to 324.
    int left = contentView.getLeft() + contentLeft;
    int right = left + contentView.getWidth();
    int top = contentView.getTop() + contentTop;
    int bottom = top + contentView.getHeight();
    RectF rectF = new RectF(left, top, right, bottom);
    // Returning false leaves inside touches unconsumed so normal view handling proceeds.
    if (rectF.contains(event.getX(), event.getY())) {
      return false;
    }
    MotionEvent outsideEvent = MotionEvent.obtain(event);
    if (event.getAction() == MotionEvent.ACTION_UP) {

      outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
    }
    // On older releases the event becomes a down event one pixel beyond the scaled window touch
    // slop above and left of the window. Its coordinates then lie outside the window bounds even
    // after the slop is allowed for.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      outsideEvent.setAction(MotionEvent.ACTION_DOWN);
      outsideEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
    }
    v.performClick();
    return dialog.onTouchEvent(outsideEvent);
  }
}
