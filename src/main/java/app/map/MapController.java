/*
 * Drives a GoogleMap for the map screen. attach stores the map, applies the stored type and shows
 * the user's location when permitted; release drops it. Location fixes move the camera until a
 * move has reached a map, since every such move sets cameraBusy. The class also frames route
 * points, draws area polygons, and cycles the map type, saving each choice to the preference
 * store. updateMapMode decides whether editing is allowed.
 */
package app.map;


import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import app.measurement.model.LocationState;
import app.measurement.model.MapMode;
import app.prefs.EditablePrefs;

import java.util.List;

import kotlin.Unit;

import app.prefs.PrefsStore;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.maps.CameraUpdate;

import com.google.android.gms.maps.CameraUpdateFactory;




import app.cache.PreferenceKeys;

import app.prefs.PreferenceStore;

import app.location.model.LocationResult;


import location.reader.LocationReaderManager;

import location.reader.LocationUpdateListener;

import location.reader.ReaderState;

import model.MapType;

import com.google.android.gms.maps.GoogleMap;


import app.permission.PermissionRequest;

import kotlin.jvm.internal.Intrinsics;


import androidx.fragment.app.Fragment;

public final class MapController implements LocationUpdateListener {
    public final PrefsStore dataStore;
    /**
     * Starts true; updateMapMode clears it while the mode is a LocationState.
     */
    public boolean enabled;
    public final Fragment fragment;
    public final LocationReaderManager eventSink;
    public final LocationReaderManager locationPolicy;
    /**
     * The current map type, read once from the preference snapshot and afterwards changed only by
     * cycleMapType.
     */
    public MapType stateFlow;
    public final MapResources mapResources;
    public final PermissionRequest stateChecker;
    /**
     * Null before attach and after release; the other methods either check it or go through
     * requireMap, which throws IllegalArgumentException when it is null.
     */
    public GoogleMap mapHandle;
    /**
     * Set by each moveCamera call that finds a map, and by setMoving; while true,
     * onLocationChanged leaves the camera alone.
     */
    public boolean cameraBusy = false;

    public MapController(Fragment fragment, MapResources mapResourceHolder, PrefsStore dataStore,
            PermissionRequest stateChecker, LocationReaderManager eventSink,
            LocationReaderManager locationPolicy) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(mapResourceHolder, "mapResourceHolder");
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        this.fragment = fragment;
        this.mapResources = mapResourceHolder;
        this.dataStore = dataStore;
        this.stateChecker = stateChecker;
        this.eventSink = eventSink;
        this.locationPolicy = locationPolicy;
        this.enabled = true;
        // dataStore must be a PreferenceStore here and in cycleMapType, or the casts throw
        // ClassCastException.
        this.stateFlow = PreferenceKeys.readMapType(((PreferenceStore) dataStore).snapshot());
    }

    public final GoogleMap requireMap() {
        GoogleMap googleMap = this.mapHandle;
        if (googleMap == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return googleMap;
    }

    public final void resetCamera() {
        // Without a map or without permission nothing happens; this method only turns the location
        // layer on, never off.
        if (mapHandle != null && stateChecker.hasPermission()) {
            // Shows the user's location on the map (the delegate's setMyLocationEnabled(true)).
            requireMap().setMyLocationEnabled(true);
        }
    }

    public final void moveCamera(LatLng latLng, boolean animate) {
        if (mapHandle != null) {
            // Set before the move, so that after the first successful move later location fixes
            // stop recentring the camera.
            this.cameraBusy = true;
            if (animate) {
                GoogleMap googleMap = requireMap();
                Preconditions.checkNotNull(latLng, "latLng must not be null");
                // A plain target update, applied with animation.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
                googleMap.animateCamera(cameraUpdate);
                return;
            }
            GoogleMap googleMap2 = requireMap();
            Preconditions.checkNotNull(latLng, "latLng must not be null");
            // The instant path also zooms to 9.
            CameraUpdate cameraUpdate2 = CameraUpdateFactory.newLatLngZoom(latLng, 9.0f);
            googleMap2.moveCamera(cameraUpdate2);
        }
    }

    @Override
    public final void onStateChanged(ReaderState state) {
        // Reader state changes are accepted but cause nothing beyond the null check.
        Intrinsics.checkNotNullParameter(state, "state");
    }

    @Override
    public final void onLocationChanged(LocationResult location) {
        Intrinsics.checkNotNullParameter(location, "location");
        // Fixes arriving before attach reach moveCamera, which does nothing without a map, so
        // cameraBusy is still false for the first fix after attach.
        if (!this.cameraBusy) {
            LatLng latLng = new LatLng(location.coordinate.latLng.latitude, location.coordinate.latLng.longitude);
            // The non-animated path, so the first fix also sets zoom 9.
            moveCamera(latLng, false);
        }
    }

    // Route editing (RouteEditor's map helper; R8 had inlined these into their callers).

    /** Takes over a ready map: the stored map type and, when allowed, the user's location. */
    public final void attach(GoogleMap map) {
        this.mapHandle = map;
        // The type is set before resetCamera so the stored choice is in place when the location
        // layer comes on.
        map.setMapType(googleMapType(this.stateFlow));
        resetCamera();
    }

    /** Forgets the map of a destroyed view. */
    public final void release() {
        this.mapHandle = null;
    }

    public final MapResources getResources() {
        return this.mapResources;
    }

    /** Whether markers may be dragged and segments tapped (not while recording with GPS). */
    public final boolean getEditable() {
        return this.enabled;
    }

    public final void updateMapMode(MapMode mode) {
        // Editing is off for a LocationState mode and on for any other mode.
        this.enabled = !(mode instanceof LocationState);
    }

    /** Whether the camera follows the route (moves are animated); the first fix no longer moves it once set. */
    public final boolean getMoving() {
        return this.cameraBusy;
    }

    public final void setMoving(boolean moving) {
        this.cameraBusy = moving;
    }

    /** One point is centred, several are framed with a 100 px margin. */
    public final void fitCamera2(List<LatLng> points, boolean animate) {
        // With no map or an empty list the camera stays put and cameraBusy is unchanged.
        if (mapHandle == null || points.isEmpty()) {
            return;
        }
        if (points.size() == 1) {
            // A single point goes through moveCamera, so it sets cameraBusy and, without
            // animation, zooms to 9; the bounds path below sets neither.
            moveCamera(points.get(0), animate);
            return;
        }
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (LatLng point : points) {
            bounds.include(point);
        }
        // The Maps SDK requires the map view to have been laid out before this padding-only bounds
        // update is applied.
        CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds.build(), 100);
        if (animate) {
            requireMap().animateCamera(update);
        } else {
            requireMap().moveCamera(update);
        }
    }

    /** The area of the points, in the measuring line colour with a translucent fill. */
    public final Polygon addPolygon(List<LatLng> points) {
        // greenColor holds an Integer from MapResourceSupplier kind 3, hence the Number cast.
        int color = ((Number) this.mapResources.greenColor.getValue()).intValue();
        return requireMap().addPolygon(new PolygonOptions().addAll(points).strokeColor(color)
                .fillColor((color & 0x00FFFFFF) | 0x40000000).strokeWidth(4.0f));
    }

    /** Switches to the next map type (Normal, Satellite, Terrain, Hybrid) and stores it. */
    public final void cycleMapType() {
        MapType[] types = MapType.values();
        // The modulo wraps the last type back to ordinal 0, so repeated calls cycle through every
        // MapType.
        MapType next = types[(this.stateFlow.ordinal() + 1) % types.length];
        this.stateFlow = next;
        ((PreferenceStore) this.dataStore).applyEdits(prefs -> {
            ((EditablePrefs) prefs).put(PreferenceKeys.mapType, next.name().toUpperCase(java.util.Locale.ROOT));
            return Unit.INSTANCE;
        });
        // The preference is saved even with no map; attach applies it later.
        if (mapHandle != null) {
            requireMap().setMapType(googleMapType(next));
        }
    }

    /** The map type button's icon (as the elevation screen's). */
    public final int mapTypeIcon() {
        int ordinal = this.stateFlow.ordinal();
        // Ordinals 0, 1 and 2 each pick their own drawable id, and any higher ordinal gets the
        // fourth.
        return ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? 2131231065 : 2131231066 : 2131231064 : 2131231063;
    }

    private static int googleMapType(MapType type) {
        // A null type would throw NullPointerException in this switch; every type other than the
        // three listed falls back to MAP_TYPE_NORMAL.
        switch (type) {
            case Satellite:
                return GoogleMap.MAP_TYPE_SATELLITE;
            case Terrain:
                return GoogleMap.MAP_TYPE_TERRAIN;
            case Hybrid:
                return GoogleMap.MAP_TYPE_HYBRID;
            default:
                return GoogleMap.MAP_TYPE_NORMAL;
        }
    }
}
