package app.geometry;

/** Arrow-head corners for ByteFormatter.drawArrow. */
public final class ArrowGeometry {
    private ArrowGeometry() {}

    /** One coordinate of a head corner: base + (a - b) * halfHead, the shaft direction (cos, sin) turned by 45 degrees. */
    public static float headOffset(float a, float b, float halfHead, float base) {
        // For a 0.6, b 0.8, halfHead 10 and base 100 this gives -2 + 100 = 98.
        return (a - b) * halfHead + base;
    }
}
