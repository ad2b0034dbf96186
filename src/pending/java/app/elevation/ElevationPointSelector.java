package app.elevation;

import com.quanoria.android.apps.terrain.radar.lib.android.ui.elevation.ElevationFragment;

import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import internal.SuspendLambda;
import app.coroutine.CoroutineSingletons;
import model.TargetSelection;
import util.CoroutineUtils;

/**
 * Hands each emitted target selection to the fragment's map controller so the map draws it.
 */
public final class ElevationPointSelector extends SuspendLambda implements Function2 {
    public Object point;
    public final ElevationFragment fragment;

    public ElevationPointSelector(ElevationFragment elevationFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = elevationFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TargetSelection selection = (TargetSelection) obj;
        ElevationPointSelector selector = (ElevationPointSelector) create((Continuation) obj2, selection);
        Unit unit = Unit.INSTANCE;
        selector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        ElevationPointSelector elevationPointSelector = new ElevationPointSelector(this.fragment, continuation);
        elevationPointSelector.point = obj;
        return elevationPointSelector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // Null is passed straight through; the compute step emits null when there is no origin
        // point.
        TargetSelection selection = (TargetSelection) this.point;
        this.fragment.mapController.showTarget(selection);
        return Unit.INSTANCE;
    }
}
