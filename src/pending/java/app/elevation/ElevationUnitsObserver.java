package app.elevation;

import com.quanoria.android.apps.terrain.radar.lib.android.ui.elevation.ElevationFragment;

import core.Unit;
import coroutines.Continuation;
import databinding.FragmentElevationBinding;
import functions.Function2;
import internal.SuspendLambda;
import app.coroutine.CoroutineSingletons;
import units.UnitsState;
import util.CoroutineUtils;

/**
 * Runs each time a units state is emitted and moves the units selector to that state's checked id.
 */
public final class ElevationUnitsObserver extends SuspendLambda implements Function2 {
    public Object unitsState;
    public final ElevationFragment fragment;

    public ElevationUnitsObserver(ElevationFragment elevationFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = elevationFragment;
    }

    @Override
    public final Object invoke(Object a, Object obj) {
        UnitsState state = (UnitsState) a;
        // A fresh instance is built for every emitted value, so the stored state never leaks
        // between emissions.
        ElevationUnitsObserver observer = (ElevationUnitsObserver) create((Continuation) obj, state);
        Unit unit = Unit.INSTANCE;
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        ElevationUnitsObserver elevationUnitsObserver = new ElevationUnitsObserver(this.fragment, continuation);
        elevationUnitsObserver.unitsState = obj;
        return elevationUnitsObserver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This body never suspends, so the suspended marker goes unused and the call finishes in
        // one pass.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        UnitsState state = (UnitsState) this.unitsState;
        FragmentElevationBinding binding = this.fragment.getBinding();
        int checkedId = state.checkedId;
        // Selects the id carried by the state, with true passed as the second argument.
        binding.unitsSelector.select(checkedId, true);
        return Unit.INSTANCE;
    }
}
