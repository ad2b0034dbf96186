/*
 * Draws one glyph cut from a bitmap whose glyphs are stacked in rows of equal height, painted with
 * color into the current bounds. Callers use findGlyph and findKerning to measure and place text,
 * then set rowIndex and bounds for each glyph before draw. Row height comes from drawable divided
 * by rowCount, while the pixels come from bitmap, so both must share that layout.
 */
package app.watchface;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.wearable.watchface.decomposition.GlyphDescriptor;
import android.support.wearable.watchface.decomposition.KerningPair;
import android.util.SparseArray;

import java.util.ArrayList;

/** Draws one glyph row of a font bitmap, tinted with the current color. */
public final class GlyphFontDrawable extends Drawable {

  public Drawable drawable;

  public Bitmap bitmap;

  public ArrayList glyphs;
  public ArrayList kerningPairs;

  /**
   * Maps a character to its index in glyphs, which is also its bitmap row; kerningIndex maps a
   * packed pair to its index in kerningPairs.
   */
  public SparseArray<Integer> glyphIndex;
  public SparseArray<Integer> kerningIndex;

  public int rowCount;
  public int rowIndex;

  public int color;

  public Rect bounds = new Rect();

  public final Rect sourceRect = new Rect();

  public final Paint paint;

  public final GlyphDescriptor findGlyph(char c) {
    if (glyphIndex == null) {
      return null;
    }
    if (glyphIndex.indexOfKey(c) < 0) {
      return null;
    }
    int glyphIndexIndex = glyphIndex.get(c);
    return (GlyphDescriptor) glyphs.get(glyphIndexIndex);
  }

  public final int findKerning(char c0, char c1) {
    if (kerningIndex == null) {
      return 0;
    }
    // Packs the pair into one int, first character in the high 16 bits, so 'A' then 'V' gives
    // 0x00410056. A missing table or pair yields 0.
    int k = c0 << 16 | c1;
    if (kerningIndex.indexOfKey(k) < 0) {
      return 0;
    }
    int kerningPairIndex = kerningIndex.get(k);
    return ((KerningPair) kerningPairs.get(kerningPairIndex)).a;
  }

  public GlyphFontDrawable() {
    // Default color is opaque white.
    color = 0xFFFFFFFF;
    paint = new Paint();
  }

  @Override
  public final void draw(Canvas canvas) {
    if (bitmap == null) {
      return;
    }
    // Source is row rowIndex, as wide as its glyph's a value; with row height 20 and rowIndex 3 it
    // spans y 60 to 80.
    int height = getIntrinsicHeight();
    sourceRect.left = 0;
    sourceRect.right = ((GlyphDescriptor) glyphs.get(rowIndex)).a;
    sourceRect.top = rowIndex * height;
    sourceRect.bottom = sourceRect.top + height;
    Paint paint = this.paint;
    paint.setColor(color);
    canvas.drawBitmap(bitmap, sourceRect, bounds, paint);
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
    // Zero with no drawable or a rowCount of 0, avoiding division by zero.
    if (drawable != null && rowCount != 0) {
      return drawable.getIntrinsicHeight() / rowCount;
    }
    return 0;
  }

  @Override
  public final void onBoundsChange(Rect bounds) {
    // Keeps the passed rect itself, so draw uses the bounds last set.
    this.bounds = bounds;
  }
}
