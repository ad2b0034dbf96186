/*
 * Sets up the saved-figure screen once a map is ready. invoke reads the activity's figure, picks
 * area or distance mode from its radius and shows the matching views. On first use it builds the
 * marker and drawing tools, then fits the camera around the stored points and wires the point list
 * with drag handling. Finally it switches off four map settings, places one marker per point and
 * draws either a polygon or a polyline before refreshing the measurement text. All state is read
 * from and written to activity fields.
 */
package com.melralor.gps.area.calculator.saved;

import android.os.RemoteException;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import adapter.PointAdapter;

import i5.c_2;

import j5.e_2;

import java.util.List;

import k5.l_2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.Figure;

import tools.DefaultMapDrawingTools;
import tools.DefaultMarkerTools;
import tools.MapDrawingTools;
import tools.MarkerTools;

import touch.PointTouchCallback;

public final class MapSetup extends Lambda implements Function0 {
    public final SavedFigureViewActivity activity;
    public final c_2 $map;
    public final SavedFigureViewActivity $context;

    public MapSetup(SavedFigureViewActivity activity, c_2 map, SavedFigureViewActivity context) {
        super(0);
        this.activity = activity;
        this.$map = map;
        this.$context = context;
    }

    @Override
    public Object invoke() {
        // figure is a late-initialised field. If it is unset, the Kotlin runtime throws
        // UninitializedPropertyAccessException, so the following throw null never runs;
        // markerTools and mapDrawingTools below use the same pattern.
        Figure figure = activity.figure;
        if (figure == null) {
            Intrinsics.throwUninitializedPropertyAccessException("figure");
            throw null;
        }
        activity.setTitle(figure.title);
        figure = activity.figure;
        if (figure == null) {
            Intrinsics.throwUninitializedPropertyAccessException("figure");
            throw null;
        }
        // A radius of exactly -1.0 marks a distance figure (type 1); any other radius gives an
        // area figure (type 0).
        activity.figureType = figure.radius == -1.0 ? 1 : 0;
        // Visibility 0 is VISIBLE and 8 is GONE, so only the views for the current type stay on
        // screen.
        if (activity.figureType == 0) {
            for (View view : activity.areaViews) {
                view.setVisibility(0);
            }
            for (View view : activity.distanceViews) {
                view.setVisibility(8);
            }
        } else if (activity.figureType == 1) {
            for (View view : activity.areaViews) {
                view.setVisibility(8);
            }
            for (View view : activity.distanceViews) {
                view.setVisibility(0);
            }
        }
        // Only area figures are editable, and drawPolygon later receives this flag.
        activity.isEditable = activity.figureType == 0;
        // Tools are created and bound only while _map is still null. Because _map is assigned just
        // below, a repeat run reuses the tools already bound.
        if (activity._map == null) {
            DefaultMarkerTools markerTools = new DefaultMarkerTools();
            markerTools.bindMap($map);
            activity.markerTools = markerTools;
            DefaultMapDrawingTools mapDrawingTools = new DefaultMapDrawingTools();
            mapDrawingTools.attachMap($map);
            activity.mapDrawingTools = mapDrawingTools;
        }
        MarkerTools markerTools = activity.markerTools;
        if (markerTools == null) {
            Intrinsics.throwUninitializedPropertyAccessException("markerTools");
            throw null;
        }
        markerTools.setDistanceMode(activity.figureType == 1);
        activity._map = $map;
        // maxLat starts at +infinity and keeps the smallest latitude, which becomes the southwest
        // corner. minLat keeps the largest latitude, which becomes the northeast corner. A NaN
        // longitude means no point has been seen yet.
        double maxLat = Double.POSITIVE_INFINITY;
        double minLat = Double.NEGATIVE_INFINITY;
        double minLng = Double.NaN;
        double maxLng = Double.NaN;
        for (LatLng point : activity.latLngs) {
            Preconditions.checkNotNull(point, "point must not be null");
            maxLat = Math.min(maxLat, point.latitude);
            minLat = Math.max(minLat, point.latitude);
            double longitude = point.longitude;
            // The first point sets minLng here and then falls through to also set maxLng, giving a
            // zero-width range.
            if (Double.isNaN(minLng)) {
                minLng = longitude;
            } else {
                // The longitude range may wrap around the 180th meridian.
                boolean contained = minLng <= maxLng
                        ? minLng <= longitude && longitude <= maxLng
                        : minLng <= longitude || longitude <= maxLng;
                if (contained) {
                    continue;
                }
                // The range grows toward whichever edge is nearer going around the globe. For
                // example, with the range 170..170 and a new longitude of -170, the west gap is
                // (170+170+360)%360 = 340 and the east gap is (-170-170+360)%360 = 20, so maxLng
                // becomes -170 and the range wraps across 180 degrees.
                if ((minLng - longitude + 360.0) % 360.0 < (longitude - maxLng + 360.0) % 360.0) {
                    minLng = longitude;
                    continue;
                }
            }
            maxLng = longitude;
        }
        // The camera moves only when there are points; with no points the latitudes would stay
        // infinite and the longitudes NaN.
        if (!activity.latLngs.isEmpty()) {
            c_2 map = $map;
            Preconditions.k(!Double.isNaN(minLng), "no included points");
            LatLng southwest = new LatLng(maxLat, minLng);
            LatLng northeast = new LatLng(minLat, maxLng);
            LatLngBounds bounds = new LatLngBounds(southwest, northeast);
            int paddingInPixels = activity.pointLimit;
            Preconditions.checkNotNull(bounds, "bounds must not be null");
            // A RemoteException from building or applying the camera update is rethrown wrapped in
            // l_2, as are those from the map calls further down.
            w4.b_2 cameraUpdate;
            try {
                cameraUpdate = i5.b_2.b().f0(bounds, paddingInPixels);
                if (cameraUpdate == null) {
                    throw new NullPointerException("null reference");
                }
            } catch (RemoteException e) {
                throw new l_2(e);
            }
            try {
                map.a.m0(cameraUpdate);
            } catch (RemoteException e) {
                throw new l_2(e);
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // If the layout has no list with this id, the adapter and drag setup are skipped, but
        // markers and drawing still run.
        RecyclerView recyclerView = (RecyclerView) activity.findViewById(com.melralor.gps.area.calculator.R.id.saved_figure_view_recycler);
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(false);
            recyclerView.setLayoutManager(layoutManager);
            List<LatLng> latLngs = activity.latLngs;
            List<Integer> selectedIndices = activity.selectedIndices;
            markerTools = activity.markerTools;
            if (markerTools == null) {
                Intrinsics.throwUninitializedPropertyAccessException("markerTools");
                throw null;
            }
            recyclerView.setAdapter(new PointAdapter(latLngs, selectedIndices, markerTools, $context, activity, new PointActionListener(activity)));
            // findViewById on the RecyclerView with its own id returns that same view, so the
            // touch helper attaches to the list just configured.
            new ItemTouchHelper(new PointTouchCallback($context, new PointMoveListener(activity)))
                    .attachToRecyclerView((RecyclerView) recyclerView.findViewById(com.melralor.gps.area.calculator.R.id.saved_figure_view_recycler));
        }
        c_2 map = $map;
        SavedFigureViewActivity context = $context;
        // Three UI-settings calls and one map call are each passed false, with each call wrapped
        // on its own.
        i5.a_2 uiSettings = map.e();
        try {
            ((e_2) uiSettings.a).l1(false);
        } catch (RemoteException e) {
            throw new l_2(e);
        }
        uiSettings = map.e();
        try {
            ((e_2) uiSettings.a).d1(false);
        } catch (RemoteException e) {
            throw new l_2(e);
        }
        uiSettings = map.e();
        try {
            ((e_2) uiSettings.a).M2(false);
        } catch (RemoteException e) {
            throw new l_2(e);
        }
        try {
            map.a.Z(false);
        } catch (RemoteException e) {
            throw new l_2(e);
        }
        map.h(context);
        map.g(context);
        map.i(context);
        List<LatLng> latLngs = activity.latLngs;
        // Every point except the last gets a marker with both flags false. The last point is added
        // separately with the last flag true. An empty list adds no markers.
        for (LatLng latLng : latLngs.subList(0, Math.max(latLngs.size() - 1, 0))) {
            markerTools = activity.markerTools;
            if (markerTools == null) {
                Intrinsics.throwUninitializedPropertyAccessException("markerTools");
                throw null;
            }
            markerTools.addMarker(latLng, false, false);
        }
        markerTools = activity.markerTools;
        if (markerTools == null) {
            Intrinsics.throwUninitializedPropertyAccessException("markerTools");
            throw null;
        }
        if (!activity.latLngs.isEmpty()) {
            markerTools.addMarker(CollectionsKt.last(activity.latLngs), false, true);
        }
        markerTools = activity.markerTools;
        if (markerTools == null) {
            Intrinsics.throwUninitializedPropertyAccessException("markerTools");
            throw null;
        }
        // updateMarkers runs once, after every marker has been added.
        markerTools.updateMarkers();
        // Area mode draws a polygon and refreshes circumference and area. Distance mode draws an
        // open polyline and refreshes only the distance.
        if (activity.figureType == 0) {
            MapDrawingTools mapDrawingTools = activity.mapDrawingTools;
            if (mapDrawingTools == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mapDrawingTools");
                throw null;
            }
            mapDrawingTools.drawPolygon(activity.latLngs, activity.isEditable);
            activity.updateCircumferenceDisplay();
            activity.updateAreaDisplay();
        } else {
            MapDrawingTools mapDrawingTools = activity.mapDrawingTools;
            if (mapDrawingTools == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mapDrawingTools");
                throw null;
            }
            mapDrawingTools.drawPolyline(activity.latLngs);
            activity.updateDistanceDisplay();
        }
        return Unit.INSTANCE;
    }
}
