/*
 * Each function hands one call on to kotlin.time.Duration or kotlinx.datetime.Instant. @JvmStatic
 * with @JvmName gives Java callers static methods under these names.
 */
package time

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Instant

/** kotlin.time.Duration members for Java, which holds a Duration as its raw long: handed on to the real Duration. */
object Durations {
    /**
     * toDuration builds a value in the given unit; for example, 90 with SECONDS prints as "1m
     * 30s".
     */
    @JvmStatic @JvmName("of")
    fun of(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)

    @JvmStatic @JvmName("isNegative")
    fun isNegative(duration: Duration): Boolean = duration.isNegative()

    @JvmStatic @JvmName("isEqual")
    fun isEqual(first: Duration, second: Duration): Boolean = first == second

    @JvmStatic @JvmName("hash")
    fun hash(duration: Duration): Int = duration.hashCode()

    @JvmStatic @JvmName("format")
    fun format(duration: Duration): String = duration.toString()

    @JvmStatic @JvmName("compare")
    fun compare(first: Duration, second: Duration): Int = first.compareTo(second)

    @JvmStatic @JvmName("toLong")
    fun toLong(duration: Duration, unit: DurationUnit): Long = duration.toLong(unit)

    /**
     * The end minus the start: positive when end is later, negative when it is earlier.
     */
    @JvmStatic
    @JvmName("between")
    fun between(start: Instant, end: Instant): Duration = end - start
}
