// Stand-in for the Google Maps SDK's MapView (the SDK needs Play services, which this build lacks).
// A plain View: draws the map's polygons, polylines and markers over a flat background with a
// Web Mercator projection, pans on drag, drags draggable markers, and turns a tap into a marker click,
// a polyline click or a map click with the tapped LatLng.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY, lastX, lastY;
    private boolean moved;
    private Marker pressedMarker;
    private boolean draggingMarker;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Hands the map over on the main thread, as the SDK does once the map is ready. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /**
     * This and the other lifecycle forwards down to onLowMemory do nothing here, while the SDK's
     * MapView needs them to start, pause and release the map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    /**
     * Nothing is saved here, so the camera is not restored after recreation as it is in the SDK.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMap(canvas, getWidth(), getHeight());
    }

    void drawMap(Canvas canvas, int width, int height) {
        Projection projection = new Projection(map.camera, width, height, getResources().getDisplayMetrics().density);
        switch (map.mapType) {
            case GoogleMap.MAP_TYPE_SATELLITE: canvas.drawColor(Color.rgb(46, 74, 52)); break;
            case GoogleMap.MAP_TYPE_TERRAIN: canvas.drawColor(Color.rgb(222, 232, 200)); break;
            case GoogleMap.MAP_TYPE_HYBRID: canvas.drawColor(Color.rgb(60, 70, 80)); break;
            case GoogleMap.MAP_TYPE_NONE: canvas.drawColor(Color.WHITE); break;
            default: canvas.drawColor(Color.rgb(240, 236, 226)); break;
        }
        for (Polygon polygon : new ArrayList<>(map.polygons)) {
            Path path = path(projection, polygon.getPoints(), true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(polygon.getFillColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(polygon.getStrokeWidth());
            paint.setColor(polygon.getStrokeColor());
            canvas.drawPath(path, paint);
        }
        for (Polyline polyline : new ArrayList<>(map.polylines)) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(polyline.getWidth());
            paint.setColor(polyline.getColor());
            canvas.drawPath(path(projection, polyline.getPoints(), false), paint);
        }
        for (Marker marker : new ArrayList<>(map.markers)) {
            if (!marker.isVisible()) continue;
            float[] p = projection.toScreen(marker.getPosition());
            Bitmap icon = icon(marker.getIcon());
            if (icon != null) {
                canvas.drawBitmap(icon, p[0] - marker.anchorU * icon.getWidth(), p[1] - marker.anchorV * icon.getHeight(), null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.RED);
                canvas.drawCircle(p[0], p[1], markerRadius(), paint);
            }
        }
    }

    private static Path path(Projection projection, List<LatLng> points, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            float[] p = projection.toScreen(points.get(i));
            if (i == 0) path.moveTo(p[0], p[1]); else path.lineTo(p[0], p[1]);
        }
        if (close && !points.isEmpty()) path.close();
        return path;
    }

    private Bitmap icon(BitmapDescriptor descriptor) {
        if (descriptor == null) return null;
        if (descriptor.bitmap != null) return descriptor.bitmap;
        if (descriptor.resourceId == 0) return null;
        Drawable drawable = getContext().getDrawable(descriptor.resourceId);
        if (drawable == null) return null;
        int w = Math.max(1, drawable.getIntrinsicWidth()), h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    private float markerRadius() {
        return 8 * getResources().getDisplayMetrics().density;
    }

    private Projection projection() {
        return new Projection(map.camera, getWidth(), getHeight(), getResources().getDisplayMetrics().density);
    }

    /** The topmost visible marker within touch reach of (x, y), or null. */
    private Marker markerAt(float x, float y) {
        Projection projection = projection();
        float reach = 3 * markerRadius();
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            if (!marker.isVisible()) continue;
            float[] p = projection.toScreen(marker.getPosition());
            if (Math.hypot(p[0] - x, p[1] - y) <= reach) return marker;
        }
        return null;
    }

    /** The topmost clickable polyline passing within touch reach of (x, y), or null. */
    private Polyline polylineAt(float x, float y) {
        Projection projection = projection();
        float reach = 2 * markerRadius();
        for (int i = map.polylines.size() - 1; i >= 0; i--) {
            Polyline polyline = map.polylines.get(i);
            if (!polyline.isClickable()) continue;
            List<LatLng> points = polyline.getPoints();
            for (int k = 0; k + 1 < points.size(); k++) {
                float[] a = projection.toScreen(points.get(k));
                float[] b = projection.toScreen(points.get(k + 1));
                if (segmentDistance(x, y, a, b) <= reach) return polyline;
            }
        }
        return null;
    }

    private static double segmentDistance(float x, float y, float[] a, float[] b) {
        double dx = b[0] - a[0], dy = b[1] - a[1];
        double len = dx * dx + dy * dy;
        double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((x - a[0]) * dx + (y - a[1]) * dy) / len));
        return Math.hypot(x - (a[0] + t * dx), y - (a[1] + t * dy));
    }

    /**
     * Only one-finger gestures are handled: unlike the SDK there is no pinch or double-tap zoom,
     * rotate or tilt, and only the scroll switch of UiSettings is read.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            // No long press is detected, so the map's long-click listener is never called, unlike
            // in the SDK.
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                draggingMarker = false;
                pressedMarker = markerAt(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!moved && Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    moved = true;
                    // Here a marker drag starts as soon as the finger passes the touch slop, while
                    // the SDK starts it only after a long press on the marker.
                    if (pressedMarker != null && pressedMarker.isDraggable()) {
                        draggingMarker = true;
                        if (map.onMarkerDragListener != null) map.onMarkerDragListener.onMarkerDragStart(pressedMarker);
                    }
                }
                if (moved) {
                    if (draggingMarker) {
                        pressedMarker.setPosition(projection().fromScreenLocation(new Point((int) x, (int) y)));
                        if (map.onMarkerDragListener != null) map.onMarkerDragListener.onMarkerDrag(pressedMarker);
                    } else if (map.uiSettings.scrollGesturesEnabled) {
                        Projection projection = projection();
                        map.camera = new com.google.android.gms.maps.model.CameraPosition(
                                projection.fromScreenLocation(new Point((int) (getWidth() / 2f - (x - lastX)), (int) (getHeight() / 2f - (y - lastY)))),
                                map.camera.zoom, map.camera.tilt, map.camera.bearing);
                        invalidate();
                        if (map.onCameraMoveListener != null) map.onCameraMoveListener.onCameraMove();
                    }
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (draggingMarker) {
                    if (map.onMarkerDragListener != null) map.onMarkerDragListener.onMarkerDragEnd(pressedMarker);
                } else if (moved) {
                    if (map.onCameraIdleListener != null) map.onCameraIdleListener.onCameraIdle();
                } else {
                    performClick();
                    tap(x, y);
                }
                pressedMarker = null;
                draggingMarker = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                pressedMarker = null;
                draggingMarker = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void tap(float x, float y) {
        Marker marker = markerAt(x, y);
        if (marker != null) {
            // The listener's return value is ignored: returning false does not centre the camera
            // or open an info window as the SDK's default does.
            if (map.onMarkerClickListener != null) map.onMarkerClickListener.onMarkerClick(marker);
            return;
        }
        Polyline polyline = polylineAt(x, y);
        if (polyline != null && map.onPolylineClickListener != null) {
            map.onPolylineClickListener.onPolylineClick(polyline);
            return;
        }
        if (map.onMapClickListener != null) {
            map.onMapClickListener.onMapClick(projection().fromScreenLocation(new Point((int) x, (int) y)));
        }
    }
}
