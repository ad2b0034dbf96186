/*
 * Applies each emitted MapType to the map and to the map type button. The type is always recorded
 * on the fragment's map region controller. It is pushed to the GoogleMap only if the controller
 * already has one, and the button icon is updated in either case. combine makes a fresh copy
 * through create that holds the type and runs its invokeSuspend immediately with Unit.
 */
package app.elevation;

import com.quanoria.android.apps.terrain.radar.lib.android.ui.elevation.ElevationFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.binding2.ScreenBindingBase;
import kotlin.NoWhenBranchMatchedException;
import app.functional.Combiner2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import app.map2.MapRegionController;
import com.google.android.gms.maps.GoogleMap;
import model.MapType;
import util.CoroutineUtils;

public final class MapTypeSelectionHandler extends SuspendLambda implements Combiner2 {
    public Object mapType;
    public final ElevationFragment fragment;

    public MapTypeSelectionHandler(ElevationFragment elevationFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = elevationFragment;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        MapType type = (MapType) obj;
        MapTypeSelectionHandler handler = (MapTypeSelectionHandler) create(type, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MapTypeSelectionHandler mapTypeSelectionHandler = new MapTypeSelectionHandler(this.fragment, continuation);
        mapTypeSelectionHandler.mapType = obj;
        return mapTypeSelectionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        MapType type = (MapType) this.mapType;
        ElevationFragment elevationFragment = this.fragment;
        MapRegionController controller = elevationFragment.mapRegionController;
        controller.getClass();
        Intrinsics.checkNotNullParameter(type, "mapType");
        // The type is stored on the controller before the map check, so it is recorded even while
        // no GoogleMap exists yet.
        controller.setMapType(type);
        // requireMap is reached only after getGoogleMap has returned non-null.
        if (controller.getGoogleMap() != null) {
            GoogleMap googleMap = controller.requireMap();
            int ordinal = type.ordinal();
            int googleMapType;
            // Each ordinal from 0 to 3 maps to the GoogleMap type one above it; for example,
            // ordinal 2 becomes 3. An ordinal outside 0 to 3 throws NoWhenBranchMatchedException.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        googleMapType = 4;
                    } else {
                        googleMapType = 3;
                    }
                } else {
                    googleMapType = 2;
                }
            } else {
                googleMapType = 1;
            }
            googleMap.setMapType(googleMapType);
        }
        ScreenBindingBase binding = elevationFragment.getBinding();
        int ordinal = type.ordinal();
        int icon;
        // The icon choice follows the same ordinal order with its own set of four icons, and it
        // also throws for any ordinal beyond 3. By then the GoogleMap call above has already
        // happened.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    icon = 2131230942;
                } else {
                    icon = 2131230945;
                }
            } else {
                icon = 2131230944;
            }
        } else {
            icon = 2131230943;
        }
        binding.mapTypeButton.setImageResource(icon);
        return Unit.INSTANCE;
    }
}
