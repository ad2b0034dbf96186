/*
 * Forwards material Slider changes to the ElevationFragment's view model, choosing the target by
 * mode: 0 sets the zoom level and any other value sets the map type index. fromUser is ignored, so
 * programmatic changes are forwarded too.
 */
package app.elevation;

import com.quanoria.android.apps.terrain.radar.lib.android.ui.elevation.ElevationFragment;
import com.google.android.material.slider.Slider;

public final class SliderChangeListener implements Slider.OnChangeListener {
    public final int mode;
    public final ElevationFragment fragment;

    public SliderChangeListener(ElevationFragment elevationFragment, int i) {
        this.mode = i;
        this.fragment = elevationFragment;
    }

    @Override
    public final void onValueChange(Slider sliderBase, float f, boolean fromUser) {
        int i = this.mode;
        Slider slider = (Slider) sliderBase;
        switch (i) {
            case 0:
                ElevationFragment elevationFragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(elevationFragment, "this$0");
                // The raw value goes through setZoomLevel's clamp to 0..1 and scaling, so 0.5
                // becomes 5050.
                elevationFragment.getViewModel().setZoomLevel(f);
                return;
            default:
                // The cast truncates first: -90.7 gives (-90 + 180) % 360 = 90 and 200 gives 20,
                // while values below -180 stay negative, so -200 gives -20.
                ElevationFragment elevationFragment2 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(elevationFragment2, "this$0");
                // The slider value is offset by 180 degrees and wrapped to a full circle
                elevationFragment2.getViewModel().setMapTypeIndex((((int) f) + 180) % 360);
                return;
        }
    }
}
