package app.elevation;

import com.quanoria.android.apps.terrain.radar.lib.android.ui.elevation.ElevationFragment;

import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import internal.SuspendLambda;
import app.coroutine.CoroutineSingletons;
import util.CoroutineUtils;

/**
 * Disables the action button while loading is true and enables it again once loading is false.
 */
public final class LoadingStateUpdater extends SuspendLambda implements Function2 {
    public boolean loading;
    public final ElevationFragment fragment;

    public LoadingStateUpdater(ElevationFragment elevationFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = elevationFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean loading = (Boolean) obj;
        // Unboxes only to fail fast on null; the result itself is discarded.
        loading.booleanValue();
        LoadingStateUpdater updater = (LoadingStateUpdater) create((Continuation) obj2, loading);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        LoadingStateUpdater loadingStateUpdater = new LoadingStateUpdater(this.fragment, continuation);
        loadingStateUpdater.loading = (Boolean) obj;
        return loadingStateUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        boolean z = this.loading;
        this.fragment.getBinding().actionButton.setEnabled(!z);
        return Unit.INSTANCE;
    }
}
