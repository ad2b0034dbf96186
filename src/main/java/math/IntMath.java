package math;

import kotlin.math.MathKt;

/** R8 name of kotlin.math.MathKt: called members, handed on. */
public final class IntMath {
    private IntMath() {}

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }
}
