/*
 * Wraps a CompassView2 in a RelativeLayout sized to fill its parent on both axes, so this view
 * shows only that compass.
 */
package com.quanoria.android.apps.gps.compass.lib.android;

import app.compass.CompassView2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public final class CompactCompassView extends RelativeLayout {
  public CompactCompassView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, 0);
    CompassView2 compassView = new CompassView2(context);
    compassView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
    this.addView(compassView);
  }
}
