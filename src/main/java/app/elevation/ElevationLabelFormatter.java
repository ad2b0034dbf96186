/*
 * Formats slider values into labels through the fragment's view model: kind 0 formats a distance,
 * and any other kind formats a bearing.
 */
package app.elevation;

import com.quanoria.android.apps.terrain.radar.lib.android.ui.elevation.ElevationFragment;

import com.google.android.material.slider.LabelFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class ElevationLabelFormatter implements LabelFormatter {
    public final int kind;
    public final ElevationFragment fragment;

    public ElevationLabelFormatter(ElevationFragment elevationFragment, int i) {
        this.kind = i;
        this.fragment = elevationFragment;
    }

    @Override
    public final String getFormattedValue(float f) {
        switch (this.kind) {
            case 0:
                ElevationFragment elevationFragment = this.fragment;
                Intrinsics.checkNotNullParameter(elevationFragment, "this$0");
                return elevationFragment.getViewModel().formatDistance(f);
            default:
                ElevationFragment elevationFragment2 = this.fragment;
                // Example: 270.6 is truncated to 270, and (270 + 180) % 360 gives 90. Truncation
                // happens before the shift, so 359.9 yields 179.
                Intrinsics.checkNotNullParameter(elevationFragment2, "this$0");
                // label shows the opposite bearing
                return elevationFragment2.getViewModel().formatBearing(((int) f + 180) % 360);
        }
    }
}
