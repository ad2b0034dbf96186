package app.elevation;

import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import internal.SuspendLambda;
import app.coroutine.CoroutineSingletons;
import signals.Signal;
import util.CoroutineUtils;

/**
 * Reloads elevation each time the signal fires; the signal's value is ignored.
 */
public final class ElevationRefresher extends SuspendLambda implements Function2 {
    public final ElevationViewModel viewModel;

    public ElevationRefresher(ElevationViewModel elevationViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = elevationViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Signal signal = (Signal) obj;
        ElevationRefresher refresher = (ElevationRefresher) create((Continuation) obj2, signal);
        Unit unit = Unit.INSTANCE;
        refresher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // The emitted signal is not stored, since the reload needs no data from it.
        return new ElevationRefresher(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        this.viewModel.reloadElevation();
        return Unit.INSTANCE;
    }
}
