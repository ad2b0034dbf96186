/*
 * Passes each emitted value to a downstream collector, and mode decides the handling. Mode 0
 * forwards the value unchanged; if downstream throws, it stores the exception in the reference
 * held by extra and then rethrows. Mode 1 emits a Kind built from the preference string under the
 * support key. Any other mode applies extra as a function first.
 */
package app.flow

import app.preferences.PreferencesState
import app.support.Kind
import app.support.SupportKeys
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** Forwards each value to [downstream]; [mode] selects how the value is handled on the way. */
class TransformingCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val extra: Any?,
    @JvmField val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 ->
                try {
                    downstream.emit(value)
                } catch (e: Throwable) {
                    // records that the failure came from downstream
                    @Suppress("UNCHECKED_CAST")
                    (extra as Ref.ObjectRef<Throwable>).element = e
                    throw e
                }

            1 -> {
                val preferences = value as PreferencesState
                downstream.emit(Kind(preferences.get(SupportKeys.key) as String?))
            }

            else -> {
                // Here extra must be a one-argument function, or the cast throws before downstream
                // sees anything.
                @Suppress("UNCHECKED_CAST")
                val transformed = (extra as (Any?) -> Any?)(value)
                downstream.emit(transformed)
            }
        }
    }
}
