/*
 * Renders a watch face decomposition onto a canvas by walking the components list in order and
 * drawing each visible component with a drawable looked up by key in one of four maps. Image
 * components become RotateDrawables turned by the local time of day, number components become rows
 * of RowDrawable digits, and color-number and date-time components become text laid out glyph by
 * glyph with GlyphFontDrawable. Positions go through the shared mapper, whose target rect is set
 * to this frame's bounds first. The caller must fill decomposition, components, the drawable maps,
 * textBuilder and timeMillis; draw does nothing while decomposition is null.
 */
package app.watchface;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.rendering.ComplicationDrawable;
import android.support.wearable.watchface.decomposition.ColorNumberComponent;
import android.support.wearable.watchface.decomposition.ComplicationComponent;
import android.support.wearable.watchface.decomposition.DateTimeComponent;
import android.support.wearable.watchface.decomposition.GlyphDescriptor;
import android.support.wearable.watchface.decomposition.ImageComponent;
import android.support.wearable.watchface.decomposition.NumberComponent;
import android.support.wearable.watchface.decomposition.WatchFaceDecomposition;
import android.util.ArrayMap;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.errors3.DelegatingCallbacks;
import theme.ThemeColors;
import timing.TickRunnable;

public final class DecompositionDrawable extends Drawable {

  /**
   * Indexed by value % 10 in appendDigits, so index 7 yields '7'.
   */
  public static final char[] digits =
      {
          '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'
      };

  /**
   * Appends exactly maxDigits characters holding the low decimal digits of value, right-aligned;
   * fixedWidth pads with zeros, otherwise with spaces. value must be non-negative, since value %
   * 10 indexes digits.
   */
  public static void appendDigits(
      StringBuilder sb, int maxDigits, int value, boolean fixedWidth) {
    // Reserve the whole field first so the digits can be written from its right end backwards.
    for (int i = 0; i < maxDigits; i++) {
      sb.append(' ');
    }
    int charIndex = sb.length();
    // Digits beyond maxDigits are dropped, so a year of 2024 with maxDigits 2 gives "24".
    while (maxDigits-- > 0) {
      sb.setCharAt(--charIndex, digits[value % 10]);
      value /= 10;
      if (!fixedWidth && value == 0) {
        break;
      }
    }
    // Blank any cells left after an early break, so value 7 with maxDigits 2 gives " 7" when not
    // fixed width and "07" when fixed width.
    while (maxDigits-- > 0) {
      sb.setCharAt(--charIndex, ' ');
    }
  }

  public final Handler handler = new Handler(Looper.getMainLooper());

  public final DelegatingCallbacks mapper = new DelegatingCallbacks(1);

  /**
   * One scratch rect refilled for each component; setBounds copies its values, so refilling it
   * does not move drawables already placed.
   */
  public final Rect tempRect = new Rect();

  public final Path circlePath = new Path();

  public final TickRunnable ticker;

  public final Context context;

  public ArrayList<WatchFaceDecomposition.DrawnComponent> components;

  /**
   * Values are cast to RotateDrawable in draw, keyed by each image component's h().
   */
  public ArrayMap imageDrawables;
  public SparseArray<RowDrawable> numberDrawables;
  public SparseArray<GlyphFontDrawable> colorNumberDrawables;
  public SparseArray<ComplicationDrawable> complicationDrawables;

  public WatchFaceDecomposition decomposition;

  public ComplicationData complicationData;

  public boolean ambientMode;
  public long timeMillis;

  /**
   * When set, draw clips to circlePath, which onBoundsChange rebuilds.
   */
  public boolean clipToCircle;

  public boolean fullBounds;

  /**
   * Shared text buffer for color-number and date-time text; it must be non-null before such
   * components are drawn.
   */
  public StringBuilder textBuilder;

  public DecompositionDrawable(
      Context context) {
    this.ticker = new TickRunnable(2, this);
    this.context = context;
  }

  /**
   * Needs a drawable registered under c.g(), with no null check. Used by both the normal pass and
   * the ambient pass, so both place complications identically.
   */
  public final void drawComplication(ComplicationComponent c, Canvas canvas, DelegatingCallbacks delegatingCallbacks) {
    ComplicationDrawable d = complicationDrawables.get(c.g());
    d.setCurrentTimeMillis(timeMillis);
    // Complications are always drawn in their interactive style.
    d.setInAmbientMode(false);
    d.setBurnInProtection(false);
    d.setLowBitAmbient(false);
    RectF rectF = c.e();
    Rect b = tempRect;
    b.set(delegatingCallbacks.toScreenX(rectF.left),
        delegatingCallbacks.toScreenY(rectF.top),
        delegatingCallbacks.toScreenX(rectF.right),
        delegatingCallbacks.toScreenY(rectF.bottom));
    d.setBounds(b);
    d.draw(canvas);
  }

  @Override
  public final void draw(Canvas canvas) {

    if (decomposition == null) {
      return; // Not initialized yet.
    }

    Rect bounds;
    // When decomposition.i is false, a unit rect is used as the mapper's frame, and image bounds
    // below are taken from the component's values unmapped.
    if (decomposition.i) {
      bounds = getBounds();
      fullBounds = true;
    } else {
      bounds = new Rect(0, 0, 1, 1);
      fullBounds = false;
    }

    // Clip drawing to a circle.

    if (clipToCircle) {
      // The save pairs with the restore at the end of draw, and both are guarded by the same flag.
      canvas.save();
      canvas.clipPath(circlePath);
    }

    // The mapper's target is set before any toScreenX or toScreenY call in this frame.
    DelegatingCallbacks delegatingCallbacks = mapper;
    ((Rect) delegatingCallbacks.target).set(bounds);

    for (WatchFaceDecomposition.DrawnComponent component : components) {
      // Components whose d() is false are skipped entirely.
      if (!component.d()) {
        continue;
      }
      if (component instanceof ImageComponent) {
        ImageComponent c = (ImageComponent) component;
        // A missing drawable for the key skips the component without error.
        RotateDrawable drawable = (RotateDrawable) imageDrawables.get(c.h());
        if (drawable != null) {
          Rect b = tempRect;
          if (fullBounds) {
            RectF rectF = c.e();
            b.set(delegatingCallbacks.toScreenX(rectF.left),
                delegatingCallbacks.toScreenY(rectF.top),
                delegatingCallbacks.toScreenX(rectF.right),
                delegatingCallbacks.toScreenY(rectF.bottom));
          } else {
            RectF rectF = c.e();
            b.left = (int) rectF.left;
            b.top = (int) rectF.top;
            b.right = (int) rectF.right;
            b.bottom = (int) rectF.bottom;
          }
          drawable.setBounds(b);
          float startDegrees = c.i();
          final float rotationDegrees = c.f();
          // Rotation follows the local time of day.
          long timeMillis = this.timeMillis + TimeZone.getDefault().getOffset(this.timeMillis);
          // Angle from local millis into the day. Example: startDegrees 0, rotationDegrees 720 at
          // 06:00 gives 720 * 0.25 = 180.
          float rawDegrees =
              (startDegrees + (rotationDegrees * (timeMillis % TimeUnit.DAYS.toMillis(1))
                  / TimeUnit.DAYS.toMillis(1)))
                  % 360;
          final float sweepDegrees = c.g();
          // A positive sweep snaps the angle down to whole steps, so sweep 30 turns 185 into 180;
          // zero or negative keeps the smooth angle.
          if (!(sweepDegrees <= 0)) {
            rawDegrees = ((int) (rawDegrees / sweepDegrees)) * sweepDegrees;
          }
          // Equal from and to degrees make the angle fixed regardless of level.
          drawable.setFromDegrees(rawDegrees);
          drawable.setToDegrees(rawDegrees);
          // The pivot is given relative to the bounds' top-left corner, and is only set for a
          // positive angle.
          if (rawDegrees > 0) {
            drawable.setPivotX(
                delegatingCallbacks.toScreenX(c.j().x) - b.left);
            drawable.setPivotY(
                delegatingCallbacks.toScreenY(c.j().y) - b.top);
          }
          // Changing the level makes the RotateDrawable pick up the new angle.
          drawable.setLevel(drawable.getLevel() + 1);
          drawable.draw(canvas);
        }
      } else if (component instanceof NumberComponent) {
        NumberComponent c = (NumberComponent) component;
        RowDrawable drawable = numberDrawables.get(c.f());
        if (drawable != null) {
          String digits = c.e(timeMillis);
          // Example: if c.g() returns 100, numCharacters is 2, so the first cell starts two widths
          // right of the anchor and later digits move left from it.
          int numCharacters = (int) Math.log10(c.g());
          PointF p = c.h();
          Rect b = tempRect;
          int deltaX = drawable.getIntrinsicWidth();
          int deltaY = drawable.getIntrinsicHeight();
          int x = delegatingCallbacks.toScreenX(p.x) + numCharacters * deltaX;
          int y = delegatingCallbacks.toScreenY(p.y);
          b.set(x, y, x + deltaX, y + deltaY);
          // Digits are drawn last to first, each selecting the RowDrawable row equal to its value.
          for (int i = digits.length() - 1; i >= 0; i--) {
            drawable.setBounds(b);
            drawable.rowIndex = Character.digit(digits.charAt(i), 10);
            drawable.draw(canvas);
            b.offset(-deltaX, 0);
          }
        }
      } else if (component instanceof ColorNumberComponent) {
        ColorNumberComponent c = (ColorNumberComponent) component;
        GlyphFontDrawable drawable = colorNumberDrawables.get(c.f());
        if (drawable != null) {
          drawable.color = c.g();
          long value = c.e(timeMillis);
          textBuilder.setLength(0);
          int maxDigits = c.h();
          // Positive maxDigits gives a zero-padded field of that width from the int value;
          // otherwise the full long is appended, sign included.
          if (maxDigits > 0) {
            appendDigits(textBuilder, maxDigits, (int) value, true);
          } else {
            textBuilder.append(value);
          }
          int measure = 0;
          char lastCh = 0;
          // Measure pass: sums each glyph's a plus kerning; a character without a glyph resets
          // lastCh so no kerning spans it.
          for (int i = 0; i < textBuilder.length(); i++) {
            char ch = textBuilder.charAt(i);
            GlyphDescriptor glyph = drawable.findGlyph(ch);
            if (glyph == null) {
              lastCh = 0;
              continue;
            }
            measure += glyph.a;
            measure += drawable.findKerning(lastCh, ch);
            lastCh = ch;
          }
          PointF p = c.i();
          int height = drawable.getIntrinsicHeight();
          // Text is laid out to end at anchor plus measure and drawn right to left, so it starts
          // at the anchor.
          int x = delegatingCallbacks.toScreenX(p.x) + measure;
          int y = delegatingCallbacks.toScreenY(p.y);
          lastCh = 0;
          for (int i = textBuilder.length() - 1; i >= 0; i--) {
            char ch = textBuilder.charAt(i);
            GlyphDescriptor glyph = drawable.findGlyph(ch);
            if (glyph == null) {
              lastCh = 0;
              Log.e(
                  "DecompositionDrawable",
                  "colorNumber: font component does not contain character "
                      + String.format("0x%04X", (int) ch) + "; could be a space or minus sign");
              continue;
            }
            x -= glyph.a;
            // In this backward walk lastCh is the character to the right, so the pair (ch, lastCh)
            // matches the pair measured above.
            x -= drawable.findKerning(ch, lastCh);
            Rect b = tempRect;
            b.set(x, y, x + glyph.a, y + height);
            drawable.setBounds(b);
            // findGlyph already found ch, so this key is present; it selects the bitmap row.
            if (drawable.glyphIndex.indexOfKey(ch) >= 0) {
              drawable.rowIndex = drawable.glyphIndex.get(ch);
            }
            drawable.draw(canvas);
            lastCh = ch;
          }
        }
      } else if (component instanceof DateTimeComponent) {
        DateTimeComponent c = (DateTimeComponent) component;
        GlyphFontDrawable drawable = colorNumberDrawables.get(c.g());
        if (drawable != null) {
          drawable.color = c.h();
          StringBuilder sb = textBuilder;
          char[] format = c.i();
          int timeOffsetMillis = (int) c.k();
          // The date comes from the system clock at draw time, not timeMillis, shifted back by
          // c.k() milliseconds.
          GregorianCalendar displayDate = new GregorianCalendar();
          displayDate.add(GregorianCalendar.MILLISECOND, -timeOffsetMillis);
          sb.setLength(0);
          int formatLength = format.length;
          int pos = 0;
          // Expand the date/time fields of the format; other characters are copied as they are.
          while (pos < formatLength) {
            // Two-character tokens need both characters in range; a lone last character falls
            // through and is copied literally.
            int next = pos + 2;
            if (next <= formatLength) {
              char ch0 = format[pos];
              // "YYYY" gives four year digits and "YY" the last two, so 2024 becomes "2024" or
              // "24".
              if (ch0 == 'Y' && format[pos + 1] == 'Y') {
                int afterFourDigitYear = pos + 4;
                if (afterFourDigitYear <= formatLength && format[next] == 'Y') {
                  // If the fourth character is not 'Y', this falls through to a two-digit year and
                  // pos is reset to next, so "YYYx" gives "24" then a literal 'Y' and 'x'.
                  pos += 3;
                  if (format[pos] == 'Y') {
                    appendDigits(sb, 4, displayDate.get(GregorianCalendar.YEAR), true);
                    pos = afterFourDigitYear;
                    continue;
                  }
                }
                appendDigits(sb, 2, displayDate.get(GregorianCalendar.YEAR), true);
              } else if (ch0 == 'M' && format[pos + 1] == 'M') {
                // Calendar months are zero-based, so January is 0 and prints "01".
                appendDigits(sb, 2, displayDate.get(GregorianCalendar.MONTH) + 1, true);
              } else if (ch0 == 'd' && format[pos + 1] == 'd') {
                appendDigits(sb, 2, displayDate.get(GregorianCalendar.DAY_OF_MONTH), true);
              } else if (ch0 == 'H' && format[pos + 1] == 'H') {
                appendDigits(sb, 2, displayDate.get(GregorianCalendar.HOUR_OF_DAY), true);
              } else if (ch0 == 'h') {
                // "hh" is zero-padded; a single 'h' is space-padded, so 13:05 prints " 1" or "01".
                // Hour 0 becomes 12.
                boolean fixedWidth;
                if (format[pos + 1] == 'h') {
                  pos++;
                  fixedWidth = true;
                } else {
                  fixedWidth = false;
                }
                int hourOf12HourDayFormat =
                    displayDate.get(GregorianCalendar.HOUR);
                if (hourOf12HourDayFormat == 0) {
                  hourOf12HourDayFormat = 12;
                }
                appendDigits(
                    sb, 2, hourOf12HourDayFormat, fixedWidth);
                pos++;
                continue;
              } else if (ch0 == 'm' && format[pos + 1] == 'm') {
                appendDigits(sb, 2, displayDate.get(GregorianCalendar.MINUTE), true);
              } else if (ch0 == 's' && format[pos + 1] == 's') {
                appendDigits(sb, 2, displayDate.get(GregorianCalendar.SECOND), true);
              } else {
                // Characters that start no token, such as ':', are copied one at a time.
                pos++;
                sb.append(ch0);
                continue;
              }
              pos = next;
              continue;
            }
            sb.append(format[pos]);
            pos++;
          }
          PointF p = c.j();
          PointF size = c.f();
          int measure = 0;
          char lastCh = 0;
          // Kerning is added only between two characters that both have glyphs.
          for (int i = 0; i < sb.length(); i++) {
            char ch = sb.charAt(i);
            GlyphDescriptor glyph = drawable.findGlyph(ch);
            if (glyph == null) {
              lastCh = 0;
              continue;
            }
            measure += glyph.a;
            if (lastCh != 0) {
              measure += drawable.findKerning(lastCh, ch);
            }
            lastCh = ch;
          }
          int height = drawable.getIntrinsicHeight();
          int x = delegatingCallbacks.toScreenX(p.x);
          // Example: x 100, width 80, measure 40 gives x 120 when centered and 140 when right
          // aligned; other values keep left alignment.
          int alignment = c.e();
          int width = delegatingCallbacks.toScreenX(p.x + size.x) - x;
          if (alignment == 1) { // centered
            x = (int) (width / 2f + x) - (measure / 2);
          }
          if (alignment == 2) { // right aligned
            x = (x + width) - measure;
          }
          int y = delegatingCallbacks.toScreenY(p.y);
          lastCh = 0;
          // Drawn left to right, adding the kerning before each glyph and advancing by its width.
          for (int i = 0; i < sb.length(); i++) {
            char ch = sb.charAt(i);
            GlyphDescriptor glyph = drawable.findGlyph(ch);
            if (glyph == null) {
              lastCh = 0;
              Log.e(
                  "DecompositionDrawable",
                  "font component does not contain character "
                      + String.format("0x%04X", (int) ch));
              continue;
            }
            if (lastCh != 0) {
              x += drawable.findKerning(lastCh, ch);
            }
            Rect b = tempRect;
            b.set(x, y, x + glyph.a, y + height);
            drawable.setBounds(b);
            if (drawable.glyphIndex.indexOfKey(ch) >= 0) {
              drawable.rowIndex = drawable.glyphIndex.get(ch);
            }
            drawable.draw(canvas);
            x += glyph.a;
            lastCh = ch;
          }
        }
      } else if (!ambientMode && component instanceof ComplicationComponent) {
        // Outside ambient mode complications are drawn in list order with the other components.
        ComplicationComponent c = (ComplicationComponent) component;
        drawComplication(c, canvas, delegatingCallbacks);
      }
    }

    // In ambient mode everything is covered with the background color and only complications
    // are drawn on top.
    if (ambientMode) {
      canvas.drawColor(ThemeColors.backgroundColor(context));
      for (WatchFaceDecomposition.DrawnComponent component : components) {
        if (component instanceof ComplicationComponent) {
          ComplicationComponent c = (ComplicationComponent) component;
          drawComplication(c, canvas, delegatingCallbacks);
        }
      }
    }

    // Undoes the circle clip saved at the start of draw.
    if (clipToCircle) {
      canvas.restore();
    }
  }

  @Override
  public final void setAlpha(int alpha) {
    // Not supported.
  }

  @Override
  public final void setColorFilter(ColorFilter colorFilter) {
    // Not supported.
  }

  @Override
  public final int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  /**
   * The clip circle is the oval inscribed in the new bounds, so it follows every setBounds.
   */
  @Override
  public final void onBoundsChange(Rect bounds) {
    circlePath.reset();
    circlePath.addOval(
        bounds.left, bounds.top, bounds.right, bounds.bottom, Path.Direction.CW);
  }

}
