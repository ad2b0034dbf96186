package app.lifecycle;

import android.app.ActivityManager;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlinx.datetime.Clock;
import kotlinx.datetime.Instant;

/**
 * Watches memory while the process is started: startTime is the last time memory ran low, and
 * each subscriber (startBlocks, one per collected flow) is sent it once per drain pass.
 */
public final class AppStartThrottle {
    public final LifecycleManager manager;
    /**
     * A copy-on-write set, so subscribers can join or leave while a drain pass iterates.
     */
    public final Set<AppStartDeps> startBlocks = new CopyOnWriteArraySet<>();
    public Instant startTime;
    public Job pendingJob;

    public AppStartThrottle(LifecycleManager manager) {
        this.manager = manager;
        // The drain stops when the process leaves the foreground; it resumes on the next start
        // while subscribers remain.
        manager.processLifecycle.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_START && !this.startBlocks.isEmpty()) {
                scheduleDrain();
            }
        });
    }

    /** Records now as the last low-memory time when the system or the app's heap runs low. */
    public final void update() {
        boolean low = false;
        ActivityManager activityManager = (ActivityManager) this.manager.application.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(info);
            low = info.lowMemory;
        }
        MemoryInfo heap = this.manager.getMemoryInfo();
        // Less than a tenth of the heap left counts as low too.
        if (low || heap.freeMemory * 10 < heap.maxMemory) {
            this.startTime = Clock.System.INSTANCE.now();
        }
    }

    /** Starts the drain in the process scope unless one is already running. */
    public final void scheduleDrain() {
        // At most one drain job runs at a time; a call while one runs does nothing.
        if (this.pendingJob != null) {
            return;
        }
        Job job = QueueDrainCoroutineKt.launchDrain(this);
        this.pendingJob = job;
        // The completion handler runs on cancellation and failure too, so a cancelled drain never
        // blocks a new one.
        job.invokeOnCompletion(error -> {
            // Cleared on completion so the next subscriber starts a new drain.
            this.pendingJob = null;
            return Unit.INSTANCE;
        });
    }

    /** One drain pass: refreshes the reading and hands it to every subscriber. */
    public final void processPending() {
        update();
        Instant time = this.startTime;
        // Until memory has been low once, no subscriber is sent anything.
        if (time == null) {
            return;
        }
        // startTime is never cleared, so each pass resends the last low time even after memory has
        // recovered.
        for (AppStartDeps deps : new ArrayList<>(this.startBlocks)) {
            QueueDrainCoroutineKt.offerTo(deps.scope, time);
        }
    }

    /**
     * Both STARTED and RESUMED count as started.
     */
    public final boolean isStarted() {
        return this.manager.processLifecycle.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}
