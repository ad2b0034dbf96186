package w8

import kotlin.time.Duration

/**
 * The R8 name of kotlin.time.Duration (a value class): Java holds a Duration as its raw long; these
 * hand on to the real Duration. An instance is the box of one raw value ([a]).
 */
class a_2(@JvmField val a: Long) {
    companion object {
        /**
         * A zero duration is not negative, so this gives false for it.
         */
        @JvmStatic @JvmName("i")
        fun i(duration: Duration): Boolean = duration.isNegative()

        @JvmStatic @JvmName("c")
        fun c(first: Duration, second: Duration): Int = first.compareTo(second)

        @JvmStatic @JvmName("d")
        fun d(first: Duration, second: Duration): Boolean = first == second

        @JvmStatic @JvmName("g")
        fun g(duration: Duration): Int = duration.hashCode()

        /**
         * The unit is mapped by constant name through c_2.real() before the library call.
         */
        @JvmStatic @JvmName("l")
        fun l(duration: Duration, unit: c_2): Long = duration.toLong(unit.real())

        /**
         * Prints in the library's form; for example, 90 seconds prints as "1m 30s".
         */
        @JvmStatic @JvmName("m")
        fun m(duration: Duration): String = duration.toString()
    }
}
