package wearmanager;

import androidx.lifecycle.LifecycleOwner;

import app.watchlist.stats.StartWatchCoroutine;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import sync.WearSyncCoordinator;

/** The coroutine block App launches in the process scope: each app start is told to the watch and the watch counts are logged. */
public final class LifecycleCollector implements Function2 {
    public final LifecycleOwner lifecycle;
    public final WearSyncCoordinator coordinator;

    public LifecycleCollector(LifecycleOwner lifecycle, WearSyncCoordinator coordinator, Continuation completion) {
        this.lifecycle = lifecycle;
        this.coordinator = coordinator;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each call makes a new StartWatchCoroutine from the coordinator's connectivity. Its
        // return value, which may be the suspension marker, is the block's result. The scope
        // argument is not read.
        return new StartWatchCoroutine(this.coordinator.connectivity).invoke((Continuation) continuation);
    }
}
