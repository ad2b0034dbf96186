/*
 * Forwards each emitted TargetSelection to the fragment's map region controller so the map shows
 * it. invoke asks create for a fresh copy that holds the selection, then runs its invokeSuspend
 * immediately with Unit. The instance built with only the fragment is a template whose point field
 * is never read.
 */
package app.elevation;

import com.quanoria.android.apps.terrain.radar.lib.android.ui.elevation.ElevationFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import model.TargetSelection;
import util.CoroutineUtils;

public final class ElevationPointSelector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object point;
    public final ElevationFragment fragment;

    public ElevationPointSelector(ElevationFragment elevationFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = elevationFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TargetSelection selection = (TargetSelection) obj;
        ElevationPointSelector selector = (ElevationPointSelector) create(selection, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        selector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ElevationPointSelector elevationPointSelector = new ElevationPointSelector(this.fragment, continuation);
        elevationPointSelector.point = obj;
        return elevationPointSelector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        TargetSelection selection = (TargetSelection) this.point;
        // The selection is handed over with no null check here, so whatever the source emits,
        // including null, reaches showTarget.
        this.fragment.mapRegionController.showTarget(selection);
        return Unit.INSTANCE;
    }
}
