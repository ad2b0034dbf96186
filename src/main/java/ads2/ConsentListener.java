/*
 * Forwards each value it receives into a coroutine ProducerScope, so callback-style listeners can
 * feed a channel-backed flow. Kinds 0 to 3 unbox the argument as a Boolean and offer it. Any other
 * kind offers the raw object, and only while the scope is still active.
 */
package ads2;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlin.jvm.functions.Function1;

public final class ConsentListener implements Function1 {
    public final int kind;
    public final ProducerScope flow;

    public ConsentListener(ProducerScope flow, int kind) {
        this.kind = kind;
        this.flow = flow;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                // Throws ClassCastException if obj is not a Boolean, and NullPointerException on
                // unboxing if it is null.
                boolean bl = ((Boolean) obj).booleanValue();
                // offer does not suspend, and its boolean result is not checked here.
                flow.offer(Boolean.valueOf(bl));
                return Unit.INSTANCE;
            }
            case 1: {
                boolean bl = ((Boolean) obj).booleanValue();
                flow.offer(Boolean.valueOf(bl));
                return Unit.INSTANCE;
            }
            case 2: {
                boolean bl = ((Boolean) obj).booleanValue();
                flow.offer(Boolean.valueOf(bl));
                return Unit.INSTANCE;
            }

            case 3: {
                boolean bl = ((Boolean) obj).booleanValue();
                flow.offer(Boolean.valueOf(bl));
                return Unit.INSTANCE;
            }
            default: {
                ProducerScope flow = this.flow;
                Object value = obj;
                // The isActive check means nothing is offered once the scope has been cancelled or
                // has completed.
                if (CoroutineScopeKt.isActive(flow)) {
                    flow.offer(value);
                }
                return Unit.INSTANCE;
            }
        }

    }
}
