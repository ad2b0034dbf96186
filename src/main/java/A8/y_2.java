package A8;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlowKt;

/** The R8 name of the kotlinx.coroutines.flow builders (FlowKt, StateFlowKt, SharedFlowKt): called members, handed on. */
public final class y_2 {
    private y_2() {}

    /** MutableSharedFlow() with the defaults (the R8 default mask 7). */
    public static MutableSharedFlow a(int defaultsMask) {
        return SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }

    public static MutableStateFlow b(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static Flow d(Function2 block) {
        return FlowKt.callbackFlow(block);
    }

    /** stateIn(scope, SharingStarted.Eagerly, initial). */
    public static t_2 i(Flow flow, CoroutineScope scope, Object initialValue) {
        return new t_2(FlowKt.stateIn(flow, scope, SharingStarted.Companion.getEagerly(), initialValue));
    }
}
