/*
 * Reacts to each new ElevationProfile by asking the view model for elevations again when the
 * profile reports missing elevation data. invoke makes a fresh copy through create that holds the
 * profile and runs it at once with Unit, so nothing is suspended.
 */
package app.elevation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import model.ElevationProfile;
import util.CoroutineUtils;

public final class ElevationLoadingReset extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the profile only on copies made by create; the template instance never has it set.
     */
    public Object profile;
    public final ElevationViewModel viewModel;

    public ElevationLoadingReset(ElevationViewModel elevationViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = elevationViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ElevationProfile elevationProfile = (ElevationProfile) obj;
        ElevationLoadingReset reset = (ElevationLoadingReset) create(elevationProfile, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        reset.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ElevationLoadingReset elevationLoadingReset = new ElevationLoadingReset(this.viewModel, continuation);
        elevationLoadingReset.profile = obj;
        return elevationLoadingReset;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // A complete profile triggers nothing. The false argument is passed as-is to
        // requestElevations.
        if (((ElevationProfile) this.profile).hasMissingElevation) {
            this.viewModel.requestElevations(false);
        }
        return Unit.INSTANCE;
    }
}
