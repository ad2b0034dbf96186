package app.flow;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The kotlinx.coroutines.flow builders (FlowKt, StateFlowKt, SharedFlowKt) under the names the view models call: handed on. */
public final class CoroutineHelper {
    private CoroutineHelper() {}

    /** stateIn(scope, SharingStarted.Eagerly, initial). */
    public static StateFlow stateIn(Flow flow, CoroutineScope scope, Object initialValue) {
        // Eagerly starts collecting at once and keeps going until scope is cancelled. The initial
        // value holds until the first emission.
        return FlowKt.stateIn(flow, scope, SharingStarted.Companion.getEagerly(), initialValue);
    }

    /** callbackFlow(block). */
    public static Flow flowOf(Function2 block) {
        return FlowKt.callbackFlow(block);
    }

    /** MutableSharedFlow() with the defaults (the R8 default mask 7). */
    public static MutableSharedFlow createEmitter(int defaultsMask) {
        // defaultsMask is ignored. There is no replay and no buffer, so emit suspends until every
        // collector has taken the value. With no collectors, the value is dropped.
        return SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }

    public static MutableStateFlow createBooleanState(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
