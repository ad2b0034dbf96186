package app.map;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import datastore.PrefsStore;

import checks.Preconditions;

import wrapper.CameraUpdate;

import wrapper.CameraUpdateAdapter;

import errors.RuntimeRemoteException;

import binder.BinderProxy;

import parcel.ParcelHelper;

import app.cache.PreferenceKeys;

import app.prefs.PreferenceStore;

import geo.LocationResult;

import location.LocationPolicy;

import location.reader.LocationReaderManager;

import location.reader.LocationUpdateListener;

import location.reader.ReaderState;

import model.MapState;

import maps.internal.listeners.GoogleMap;

import maps.internal.listeners.LocationUtils;

import state.StateChecker;

import kotlin.jvm.internal.Intrinsics;

import util.Extensions;

import fragment.FragmentHost;

/**
 * Moves the map camera to follow location updates; all camera calls are no-ops until a map handle
 * is set.
 */
public final class MapController implements LocationUpdateListener {
    public final PrefsStore dataStore;
    public boolean enabled;
    public final FragmentHost fragment;
    public final LocationReaderManager eventSink;
    public final LocationPolicy locationPolicy;
    public MapState stateFlow;
    public final MapResources mapResources;
    public final StateChecker stateChecker;
    public GoogleMap mapHandle;
    /**
     * Set by the first camera move and never cleared here, so only the first location update moves
     * the camera.
     */
    public boolean cameraBusy = false;

    public MapController(FragmentHost fragment, MapResources mapResourceHolder, PrefsStore dataStore,
            StateChecker stateChecker, LocationReaderManager eventSink,
            LocationPolicy locationPolicy) {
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
        // Initial map state comes from a snapshot of stored preferences, read once at
        // construction.
        this.stateFlow = PreferenceKeys.readMapType(((PreferenceStore) dataStore).snapshot());
    }

    /**
     * Throws when no map is attached; callers check the handle first so this only guards misuse.
     */
    public final GoogleMap requireMap() {
        GoogleMap googleMap = this.mapHandle;
        if (googleMap == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return googleMap;
    }

    public final void resetCamera() {
        // Both a map and a satisfied state check are required; otherwise the reset is silently
        // skipped.
        if (mapHandle != null && stateChecker.isSatisfied()) {
            GoogleMap googleMap = requireMap();
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                BinderProxy mapDelegate = googleMap.delegate;
                Parcel parcel = mapDelegate.obtainParcel();
                int i = ParcelHelper.classInit;
                parcel.writeInt(1);
                // Transaction code 22 on the map delegate with a single int argument of 1.
                mapDelegate.transact(parcel, 22);
            } catch (RemoteException e) {
                // Remote failures are rethrown unchecked so callers need no checked exception
                // handling.
                throw new RuntimeRemoteException(e);
            }
        }
    }

    /**
     * The animated path asks the factory for a plain target update; the instant path also sends
     * zoom 9.
     */
    public final void moveCamera(LatLng latLng, boolean animate) {
        if (mapHandle != null) {
            // Marked busy before any remote call, so later location updates are ignored even if
            // this move throws.
            this.cameraBusy = true;
            if (animate) {
                GoogleMap googleMap = requireMap();
                Preconditions.checkNotNull(latLng, "latLng must not be null");
                CameraUpdate cameraUpdate;
                try {
                    BinderProxy factory = LocationUtils.cameraUpdateFactory;
                    Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized");
                    Parcel parcel = factory.obtainParcel();
                    ParcelHelper.writeParcelable(parcel, latLng);
                    // Factory code 8 takes only the position and returns a camera update binder.
                    Parcel reply = factory.transactWithReply(parcel, 8);
                    cameraUpdate = CameraUpdateAdapter.asInterface(reply.readStrongBinder());
                    // The reply is recycled only after the binder has been read from it.
                    reply.recycle();
                    Preconditions.checkNotNull(cameraUpdate);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    BinderProxy mapDelegate = googleMap.delegate;
                    Parcel parcel = mapDelegate.obtainParcel();
                    ParcelHelper.writeInterface(parcel, cameraUpdate);
                    // Code 5 on the map delegate applies the update with animation; code 4 below
                    // applies it at once.
                    mapDelegate.transact(parcel, 5);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                return;
            }
            GoogleMap googleMap2 = requireMap();
            Preconditions.checkNotNull(latLng, "latLng must not be null");
            CameraUpdate cameraUpdate2;
            try {
                BinderProxy factory2 = LocationUtils.cameraUpdateFactory;
                Preconditions.checkNotNull(factory2, "CameraUpdateFactory is not initialized");
                Parcel parcel2 = factory2.obtainParcel();
                ParcelHelper.writeParcelable(parcel2, latLng);
                // Zoom level written after the position; factory code 9 expects both in this
                // order.
                parcel2.writeFloat(9.0f);
                Parcel reply2 = factory2.transactWithReply(parcel2, 9);
                cameraUpdate2 = CameraUpdateAdapter.asInterface(reply2.readStrongBinder());
                reply2.recycle();
                Preconditions.checkNotNull(cameraUpdate2);
            } catch (RemoteException e2) {
                throw new RuntimeRemoteException(e2);
            }
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                BinderProxy mapDelegate2 = googleMap2.delegate;
                Parcel parcel3 = mapDelegate2.obtainParcel();
                ParcelHelper.writeInterface(parcel3, cameraUpdate2);
                mapDelegate2.transact(parcel3, 4);
            } catch (RemoteException e2) {
                throw new RuntimeRemoteException(e2);
            }
        }
    }

    @Override
    public final void onReaderStateChanged(ReaderState state) {
        Intrinsics.checkNotNullParameter(state, "state");
    }

    @Override
    public final void onLocationChanged(LocationResult location) {
        Intrinsics.checkNotNullParameter(location, "location");
        // Only the first fix moves the camera, which stays put after that so user panning is not
        // overridden.
        if (!this.cameraBusy) {
            LatLng latLng = Extensions.toLatLng(location.update.location);
            moveCamera(latLng, false);
        }
    }
}
