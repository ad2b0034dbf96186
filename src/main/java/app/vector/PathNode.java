package app.vector;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

import java.lang.reflect.Method;

/** One command of SVG path data (androidx.core's PathParser.PathDataNode, whose constructors are not public): its letter and its numbers. */
public final class PathNode {
    public final char type;
    public final float[] params;

    public PathNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    public PathNode(PathNode other) {
        // Clones params, so changing one node's numbers leaves the other unchanged.
        this(other.type, other.params.clone());
    }

    /** Adds an elliptical arc from (x0, y0) to (x1, y1) to the path: handed on to androidx.core's PathParser. */
    public static void drawArc(Path path, float x0, float y0, float x1, float y1, float a, float b, float theta,
            boolean isMoreThanHalf, boolean isPositiveArc) {
        try {
            // Looked up on every call. If the method is absent, an IllegalStateException is
            // thrown.
            Method drawArc = PathParser.PathDataNode.class.getDeclaredMethod("drawArc", Path.class, float.class, float.class,
                    float.class, float.class, float.class, float.class, float.class, boolean.class, boolean.class);
            // The method is not public, so access must be granted before invoking it.
            drawArc.setAccessible(true);
            // The receiver is null because the method is static.
            drawArc.invoke(null, path, x0, y0, x1, y1, a, b, theta, isMoreThanHalf, isPositiveArc);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
