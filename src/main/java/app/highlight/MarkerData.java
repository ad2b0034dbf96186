/*
 * Empty marker type implemented by both RectBitmapMarker and ViewIdMarker.
 */
package app.highlight;

public interface MarkerData {
}
