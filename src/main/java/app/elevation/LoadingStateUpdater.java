/*
 * Disables the fragment's zoom slider while loading is true and enables it otherwise, each time
 * its boolean source emits. combine builds a fresh copy through create that holds the value and
 * runs it immediately with Unit.
 */
package app.elevation;

import com.quanoria.android.apps.terrain.radar.lib.android.ui.elevation.ElevationFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.functional.Combiner2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import util.CoroutineUtils;

public final class LoadingStateUpdater extends SuspendLambda implements Combiner2 {
    /**
     * Kept as a primitive. Only copies made by create get a real value; the template stays false.
     */
    public boolean loading;
    public final ElevationFragment fragment;

    public LoadingStateUpdater(ElevationFragment elevationFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = elevationFragment;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        Boolean loading = (Boolean) obj;
        // Unboxing here makes a null emission fail with a NullPointerException before any copy is
        // created.
        loading.booleanValue();
        LoadingStateUpdater updater = (LoadingStateUpdater) create(loading, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadingStateUpdater loadingStateUpdater = new LoadingStateUpdater(this.fragment, continuation);
        loadingStateUpdater.loading = (Boolean) obj;
        return loadingStateUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        boolean z = this.loading;
        this.fragment.getBinding().zoomSlider.setEnabled(!z);
        return Unit.INSTANCE;
    }
}
