/*
 * Shows one row of a drawable built from rowCount rows of equal height by stretching the whole
 * drawable around the bounds and clipping to them. rowIndex selects the row; DecompositionDrawable
 * sets it to a digit value before each draw.
 */
package app.watchface;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Shows one row of a drawable made of rowCount rows of equal height. */
public final class RowDrawable extends Drawable {
  public final Rect drawBounds = new Rect();

  public Drawable drawable;

  public int rowCount;
  public int rowIndex;

  @Override
  public final void draw(Canvas canvas) {
    Drawable drawable = this.drawable;
    if (drawable == null) {
      return;
    }
    if (drawable != null) {
      int left = getBounds().left;
      // Example: bounds 20 high, rowCount 10 and rowIndex 3 move the top up by 60 and the bottom
      // down by 120, so row 3 lands exactly on the bounds.
      int top = getBounds().top - (getBounds().height() * rowIndex);
      int right = getBounds().right;
      int bottom = getBounds().bottom + (getBounds().height() * (rowCount - rowIndex - 1));
      drawBounds.set(left, top, right, bottom);
      this.drawable.setBounds(drawBounds);
    }
    canvas.save();
    // Clip so only the chosen row shows; save and restore keep the caller's canvas state.
    canvas.clipRect(getBounds());
    this.drawable.draw(canvas);
    canvas.restore();
  }

  @Override
  public final void setAlpha(int alpha) {
    Drawable drawable = this.drawable;
    if (drawable != null) {
      drawable.setAlpha(alpha);
    }
  }

  @Override
  public final void setColorFilter(ColorFilter cf) {
    Drawable drawable = this.drawable;
    if (drawable != null) {
      drawable.setColorFilter(cf);
    }
  }

  @Override
  public final int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public final int getIntrinsicWidth() {
    Drawable drawable = this.drawable;
    if (drawable == null) {
      return 0;
    }
    return drawable.getIntrinsicWidth();
  }

  @Override
  public final int getIntrinsicHeight() {
    Drawable drawable = this.drawable;
    // The drawable's height divided by rowCount, or 0 with no drawable or rowCount 0.
    if (drawable != null && rowCount != 0) {
      return drawable.getIntrinsicHeight() / rowCount;
    }
    return 0;
  }
}
