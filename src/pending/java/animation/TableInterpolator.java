/*
 * Maps animation progress through a table of equally spaced samples, clamping input to 0..1 and
 * blending the two table entries around each input.
 */
package animation;

import lanretor.AppMeasurementProvider;

import android.view.animation.Interpolator;

public abstract class TableInterpolator implements Interpolator {

    public final float[] table;
    public final float step;

    public TableInterpolator(final float[] table) {
        this.table = table;
        this.step = 1f / (table.length - 1);
    }

    @Override
    public final float getInterpolation(final float input) {
        if (input >= 1f) {
            return 1f;
        }
        if (input <= 0f) {
            return 0f;
        }
        // With 5 entries and input 0.6: 0.6*4 = 2.4 gives position 2, and quant = (0.6-0.5)/0.25 =
        // 0.4; min keeps position+1 inside the table.
        final int position = Math.min((int) (input * (table.length - 1)), table.length - 2);
        final float quant = (input - position * step) / step;
        final float a = table[position];
        final float b = table[position + 1];
        return AppMeasurementProvider.lerp(b, a, quant, a);
    }
}
