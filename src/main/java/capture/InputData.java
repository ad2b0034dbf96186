/*
 * Bundles a root view, a screenshot bitmap, a center point, a text and an icon bitmap into one
 * immutable value. The constructor checks each argument for null before storing it, so all five
 * fields are non-null afterwards, which hashCode and toString depend on. Equality compares the
 * same five fields that hashCode folds together, keeping the two consistent.
 */
package capture;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import hashing.HashUtils;

public final class InputData {
  public final View rootView;
  public final Bitmap rootViewScreenshot;
  public final Point centerPosition;
  public final String text;
  public final Bitmap iconBitmap;

  public InputData(
      View rootView,
      Bitmap rootViewScreenshot,
      Point centerPosition,
      String text,
      Bitmap iconBitmap) {

    // Each check throws at once on a null argument, before any field is assigned, so no partly
    // built instance can exist.
    Intrinsics.checkNotNullParameter(rootView, "rootView");
    Intrinsics.checkNotNullParameter(rootViewScreenshot, "rootViewScreenshot");
    Intrinsics.checkNotNullParameter(centerPosition, "centerPosition");
    Intrinsics.checkNotNullParameter(text, "text");
    Intrinsics.checkNotNullParameter(iconBitmap, "iconBitmap");

    this.rootView = rootView;
    this.rootViewScreenshot = rootViewScreenshot;
    this.centerPosition = centerPosition;
    this.text = text;
    this.iconBitmap = iconBitmap;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof InputData)) return false;

    InputData inputData = (InputData) other;
    // Fields are compared in declaration order and the first mismatch returns false;
    // Intrinsics.areEqual uses equals on non-null values.
    if (!Intrinsics.areEqual(this.rootView, inputData.rootView)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.rootViewScreenshot, inputData.rootViewScreenshot)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.centerPosition, inputData.centerPosition)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.text, inputData.text)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.iconBitmap, inputData.iconBitmap)) {
      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // The view, screenshot and center point hashes are folded with multiplier 31, the text is
    // mixed in through HashUtils.combine, and the icon hash is added last without a multiplier.
    int iHashCode = this.rootView.hashCode();

    return this.iconBitmap.hashCode()
        + HashUtils.combine((this.centerPosition.hashCode() + ((this.rootViewScreenshot.hashCode() + (iHashCode * 31)) * 31)) * 31, 31, this.text);
  }

  /**
   * @return String representation of an object.
   */
  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("InputData(");
    sb.append("rootView=" + this.rootView);
    sb.append(", rootViewScreenshot=" + this.rootViewScreenshot);
    sb.append(", centerPosition=" + this.centerPosition);
    sb.append(", text=" + this.text);
    sb.append(", iconBitmap=" + this.iconBitmap);
    sb.append(')');
    return sb.toString();
  }
}
