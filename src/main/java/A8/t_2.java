package A8;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/** The R8 name of kotlinx.coroutines.flow.ReadonlyStateFlow: a read-only view that hands on to the real state flow. */
public final class t_2 implements StateFlow {
    /**
     * The wrapped flow; value, replay cache and collection all come from it, and nothing here sets
     * a value.
     */
    public final StateFlow a;

    public t_2(StateFlow a) {
        this.a = a;
    }

    @Override
    public Object getValue() {
        return a.getValue();
    }

    @Override
    public List getReplayCache() {
        return a.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return a.collect(collector, continuation);
    }
}
