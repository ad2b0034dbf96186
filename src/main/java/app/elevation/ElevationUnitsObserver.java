/*
 * Mirrors download progress onto the fragment's progress indicator whenever its source emits a
 * DownloadProgressView state. combine builds a fresh copy through create that carries the state
 * and runs its invokeSuspend at once with Unit, so the call never suspends.
 */
package app.elevation;

import com.quanoria.android.apps.terrain.radar.lib.android.ui.elevation.ElevationFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.binding2.ScreenBindingBase;
import app.download.DownloadProgressView;
import app.functional.Combiner2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import util.CoroutineUtils;

public final class ElevationUnitsObserver extends SuspendLambda implements Combiner2 {
    /**
     * Holds the emitted DownloadProgressView or null. It is set only on copies made by create, and
     * the template instance leaves it unset.
     */
    public Object unitsState;
    public final ElevationFragment fragment;

    public ElevationUnitsObserver(ElevationFragment elevationFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = elevationFragment;
    }

    @Override
    public final Object combine(Object a, Object obj) {
        DownloadProgressView state = (DownloadProgressView) a;
        ElevationUnitsObserver observer = (ElevationUnitsObserver) create(state, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ElevationUnitsObserver elevationUnitsObserver = new ElevationUnitsObserver(this.fragment, continuation);
        elevationUnitsObserver.unitsState = obj;
        return elevationUnitsObserver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        DownloadProgressView state = (DownloadProgressView) this.unitsState;
        // The binding is fetched before the null check, so getBinding is called even when the
        // state is null.
        ScreenBindingBase binding = this.fragment.getBinding();
        // No download running: nothing to show (the binding hides the progress row).
        if (state == null) {
            return Unit.INSTANCE;
        }
        // The progress value is passed as-is, with no clamping here.
        int checkedId = state.progress;
        // Moves the download bar to the percentage carried by the state, animated.
        binding.progressIndicator.setProgressCompat(checkedId, true);
        return Unit.INSTANCE;
    }
}
