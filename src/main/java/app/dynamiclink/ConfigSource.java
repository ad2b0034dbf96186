/*
 * Supplies a value through a suspending call that takes a Continuation.
 */
package app.dynamiclink;

import kotlin.coroutines.Continuation;

public interface ConfigSource {
    Object produce(Continuation continuation);
}
