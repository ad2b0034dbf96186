package x1

import kotlin.time.Duration
import kotlin.time.toDuration

/** R8-merged helpers; K0 is Long.toDuration(unit) of kotlin.time, returned to Java as the raw long of the Duration. */
class a_2 private constructor() {
    companion object {
        /**
         * For example, 90 with SECONDS gives a Duration that prints as "1m 30s".
         */
        @JvmStatic @JvmName("K0")
        fun K0(value: Long, unit: w8.c_2): Duration = value.toDuration(unit.real())
    }
}
