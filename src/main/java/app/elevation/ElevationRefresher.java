/*
 * Re-requests elevations from the view model each time its source emits, whatever the emitted
 * value is.
 */
package app.elevation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import util.CoroutineUtils;

public final class ElevationRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ElevationViewModel viewModel;

    public ElevationRefresher(ElevationViewModel elevationViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = elevationViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The emitted value is passed to create only to fit the signature. create drops it, so
        // copies carry just the view model.
        Object signal = obj;
        ElevationRefresher refresher = (ElevationRefresher) create(signal, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        refresher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ElevationRefresher(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // Every emission leads to exactly one requestElevations(false) call, so repeated emissions
        // mean repeated requests.
        this.viewModel.requestElevations(false);
        return Unit.INSTANCE;
    }
}
