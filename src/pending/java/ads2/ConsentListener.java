package ads2;

import async.FlowProducer;
import base.Result;
import base.Unit;
import functions.Function1;

/**
 * Forwards a callback value into a flow. Kinds 0 to 3 expect a Boolean argument and any other kind
 * expects a Result. Passing the wrong type throws ClassCastException.
 */
public final class ConsentListener implements Function1 {
    public final int kind;
    public final FlowProducer flow;

    public ConsentListener(FlowProducer flow, int kind) {
        this.kind = kind;
        this.flow = flow;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                // Unboxing throws NullPointerException if the argument is null.
                boolean bl = ((Boolean) obj).booleanValue();
                flow.send(Boolean.valueOf(bl));
                return Unit.INSTANCE;
            }
            case 1: {
                boolean bl = ((Boolean) obj).booleanValue();
                flow.send(Boolean.valueOf(bl));
                return Unit.INSTANCE;
            }
            case 2: {
                boolean bl = ((Boolean) obj).booleanValue();
                flow.send(Boolean.valueOf(bl));
                return Unit.INSTANCE;
            }

            case 3: {
                boolean bl = ((Boolean) obj).booleanValue();
                flow.send(Boolean.valueOf(bl));
                return Unit.INSTANCE;
            }
            default: {
                FlowProducer flow = this.flow;
                Object value = ((Result) obj).value;
                // Only Result values are guarded by isActive, so a closed flow drops them
                // silently; Boolean values are sent without this check.
                if (flow.isActive()) {
                    flow.send(new Result(value));
                }
                return Unit.INSTANCE;
            }
        }

    }
}
