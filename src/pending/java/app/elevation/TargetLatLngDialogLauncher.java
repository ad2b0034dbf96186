package app.elevation;

import com.quanoria.android.apps.terrain.radar.lib.android.ui.elevation.ElevationFragment;

import core.Pair;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import geo.LatLng2;
import internal.SuspendLambda;
import app.coroutine.CoroutineSingletons;
import navigation.NavigationUtils;
import util.CoroutineUtils;

/**
 * Opens the lat/lng bottom sheet for each target emitted, passing the point under the key
 * "targetLatLng".
 */
public final class TargetLatLngDialogLauncher extends SuspendLambda implements Function2 {
    public Object target;
    public final ElevationFragment fragment;

    public TargetLatLngDialogLauncher(ElevationFragment elevationFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = elevationFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LatLng2 latLng2 = (LatLng2) obj;
        TargetLatLngDialogLauncher launcher = (TargetLatLngDialogLauncher) create((Continuation) obj2, latLng2);
        Unit unit = Unit.INSTANCE;
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        TargetLatLngDialogLauncher targetLatLngDialogLauncher = new TargetLatLngDialogLauncher(this.fragment, continuation);
        targetLatLngDialogLauncher.target = obj;
        return targetLatLngDialogLauncher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        LatLng2 latLng2 = (LatLng2) this.target;
        // The receiving screen reads its argument by this key, so the key string must match on
        // both sides.
        NavigationUtils.findNavController(this.fragment).navigate(R.id.layoutElevationToBottomNavLatLng, CoroutineUtils.bundleOf(new Pair("targetLatLng", latLng2)), null);
        return Unit.INSTANCE;
    }
}
