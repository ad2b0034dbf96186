package app.elevation;

import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import internal.SuspendLambda;
import app.coroutine.CoroutineSingletons;
import model.ElevationProfile;
import util.CoroutineUtils;

/**
 * Turns elevation off when a computed profile reports missing data.
 */
public final class ElevationLoadingReset extends SuspendLambda implements Function2 {
    public Object profile;
    public final ElevationViewModel viewModel;

    public ElevationLoadingReset(ElevationViewModel elevationViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = elevationViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ElevationProfile elevationProfile = (ElevationProfile) obj;
        ElevationLoadingReset reset = (ElevationLoadingReset) create((Continuation) obj2, elevationProfile);
        Unit unit = Unit.INSTANCE;
        reset.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        ElevationLoadingReset elevationLoadingReset = new ElevationLoadingReset(this.viewModel, continuation);
        elevationLoadingReset.profile = obj;
        return elevationLoadingReset;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // Nothing happens when data is complete, so this never turns elevation back on.
        if (((ElevationProfile) this.profile).hasMissingElevation) {
            this.viewModel.setElevationEnabled(false);
        }
        return Unit.INSTANCE;
    }
}
