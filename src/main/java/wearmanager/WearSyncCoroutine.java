package wearmanager;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import sync.WearSyncCoordinator;
import sync.WearSyncCoordinatorKt;

/** The coroutine block App launches in the process scope: keeps the watch's units in step. */
public final class WearSyncCoroutine implements Function2 {
    public final WearSyncCoordinator coordinator;

    public WearSyncCoroutine(WearSyncCoordinator coordinator, Continuation completion) {
        this.coordinator = coordinator;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The block's result is whatever syncWear returns, including the suspension marker while
        // it waits. The scope argument is not read.
        return WearSyncCoordinatorKt.syncWear(this.coordinator, (Continuation) continuation);
    }
}
