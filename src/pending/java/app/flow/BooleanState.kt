/*
 * Holds one current value that collectors observe, storing null as a marker. Writers swap the
 * value under the object's lock, then wake collectors through their slots. A sequence counter lets
 * a single writer do the waking while concurrent writers only bump it. Each collector emits
 * whenever the value differs from its last emission, then parks in its slot until an update marks
 * it pending.
 */
package app.flow

import app.flow.internal.FlowMarkers
import app.flow.internal.FlowSlot
import app.flow.internal.SlotFlowBase
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine

class BooleanState(
    initialState: Any?,
) : SlotFlowBase(), StateFlowInterface, CollectableFlow {

    /**
     * The count is even when no writer is notifying slots and odd while one is.
     */
    @JvmField
    var sequence: Int = 0

    @Volatile
    private var `_state$volatile`: Any? = initialState

    override suspend fun emit(value: Any?) {
        setValue(value)
    }

    override fun createSlot(): FlowSlot {
        return StateSlot()
    }

    override fun createSlotArray(): Array<out FlowSlot?> {
        return arrayOfNulls<StateSlot>(2)
    }

    fun compareAndSet(expected: Any?, value: Any?): Boolean {
        // Null on either side becomes the marker, so compareAndSet(null, x) succeeds only when the
        // current value is null.
        return updateState(expected ?: FlowMarkers.NULL, value ?: FlowMarkers.NULL)
    }

    fun setValue(value: Any?) {
        // A null expectation makes updateState set the value unconditionally.
        updateState(null, value ?: FlowMarkers.NULL)
    }

    override val value: Any?
        get() {
            val state = STATE.get(this)
            return if (state === FlowMarkers.NULL) null else state
        }

    fun updateState(
        expectedState: Any?,
        newState: Any,
    ): Boolean {
        var curSequence = 0
        var curSlots: Array<*>? = null
        synchronized(this) {
            val oldState = STATE.get(this)
            // Comparisons use equals, so an equal but distinct object matches, and storing an
            // equal value returns true without waking anyone.
            if (expectedState != null && oldState != expectedState) return false
            if (oldState == newState) return true
            STATE.set(this, newState)
            curSequence = sequence
            // an odd sequence means another thread is already notifying the slots
            if ((curSequence and 1) != 0) {
                // Adding 2 keeps the count odd but moves it away from the notifier's saved number,
                // so that thread makes another pass.
                this.sequence = curSequence + 2
                return true
            }
            // Example: 4 becomes 5 while the slots are notified; a second writer moves it to 7,
            // the check below sees 7 instead of 5 and loops, and the count later ends at 8.
            curSequence += 1
            this.sequence = curSequence
            // The loop below works on this snapshot of slots without holding the lock.
            curSlots = slots
        }
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val stateSlots = curSlots as Array<StateSlot?>?
            if (stateSlots != null) {
                for (slot in stateSlots) {
                    if (slot != null) {
                        val status = slot.status
                        // marks the slot pending, or resumes the collector waiting on it
                        while (true) {
                            val state = status.get() ?: break
                            if (state === SlotStates.PENDING) break
                            if (state === SlotStates.NONE) {
                                if (status.compareAndSet(state, SlotStates.PENDING)) break
                            } else if (status.compareAndSet(state, SlotStates.NONE)) {
                                @Suppress("UNCHECKED_CAST")
                                (state as CancellableContinuation<Unit>).resume(Unit)
                                break
                            }
                        }
                    }
                }
            }
            synchronized(this) {
                val curSequence2 = sequence
                if (curSequence2 == curSequence) { // nothing changed, we are done
                    this.sequence = curSequence + 1 // make it odd to indicate that we are not updating anymore
                    return true
                } // reread everything
                curSlots = slots
                curSequence = curSequence2
            }
        }
    }

    override suspend fun collect(collector: FlowCollector) {
        val slot = allocateSlot() as StateSlot
        try {
            val collectorJob = coroutineContext[Job]
            var oldState: Any? = null
            while (true) {
                val newState = STATE.get(this)
                collectorJob?.ensureActive()
                // oldState is null only before the first pass, so a collector always receives the
                // current value first.
                if (oldState == null || oldState != newState) {
                    collector.emit(if (newState === FlowMarkers.NULL) null else newState)
                    oldState = newState
                }
                // Clearing the status before deciding to wait means an update arriving after this
                // point sets PENDING again and is not missed.
                val previous = slot.status.getAndSet(SlotStates.NONE)!!
                // PENDING means the value changed since the last emission, so the loop rereads it
                // without suspending.
                if (previous === SlotStates.PENDING) continue
                // wait until an update marks the slot pending again
                suspendCancellableCoroutine<Unit> { cont ->
                    val status = slot.status
                    while (true) {
                        // The continuation parks only if the status is still NONE; if an update
                        // already changed it, the continuation resumes at once.
                        if (status.compareAndSet(SlotStates.NONE, cont)) break
                        if (status.get() !== SlotStates.NONE) {
                            cont.resume(Unit)
                            break
                        }
                    }
                }
            }
        } finally {
            // The slot is returned whether collection ends by cancellation or by an exception from
            // the collector.
            freeSlot(slot)
        }
    }

    companion object {
        /**
         * The updater finds the volatile state field by this name, so the string must match the
         * declared field.
         */
        @JvmField
        val STATE: AtomicReferenceFieldUpdater<BooleanState, Any> =
            AtomicReferenceFieldUpdater.newUpdater(
                BooleanState::class.java,
                Any::class.java,
                "_state\$volatile",
            )
    }
}
