/*
 * Opens the target coordinate screen whenever its source emits a location. combine builds a fresh
 * copy through create that carries the LatLng2 and runs it at once with Unit. invokeSuspend then
 * navigates from the fragment's navigation controller along the layoutElevationToBottomNavLatLng
 * action.
 */
package app.elevation;

import com.quanoria.android.apps.terrain.radar.lib.android.ui.elevation.ElevationFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.functional.Combiner2;
import app.location.model.LatLng2;
import com.melralor.gps.area.calculator.R;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.navigation.fragment.NavHostFragment;
import util.CoroutineUtils;

public final class TargetLatLngDialogLauncher extends SuspendLambda implements Combiner2 {
    /**
     * Set only on copies made by create; the template built with just the fragment never carries a
     * target.
     */
    public Object target;
    public final ElevationFragment fragment;

    public TargetLatLngDialogLauncher(ElevationFragment elevationFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = elevationFragment;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        LatLng2 latLng2 = (LatLng2) obj;
        TargetLatLngDialogLauncher launcher = (TargetLatLngDialogLauncher) create(latLng2, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TargetLatLngDialogLauncher targetLatLngDialogLauncher = new TargetLatLngDialogLauncher(this.fragment, continuation);
        targetLatLngDialogLauncher.target = obj;
        return targetLatLngDialogLauncher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        LatLng2 latLng2 = (LatLng2) this.target;
        // The location travels in the argument bundle under the key targetLatLng, so the
        // destination must read that exact key. The null final argument means no navigation
        // options are applied.
        NavHostFragment.findNavController(this.fragment).navigate(R.id.layoutElevationToBottomNavLatLng, CoroutineUtils.bundleOf(new Pair("targetLatLng", latLng2)), null);
        return Unit.INSTANCE;
    }
}
