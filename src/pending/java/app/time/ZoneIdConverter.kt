/*
 * Turns a zone id string or a ZoneId into a ZoneIdValue, and yields a FixedOffsetZone when the
 * zone has a single constant offset. A DateTimeException from parsing is rethrown wrapped in a
 * ZoneIdException, and any other exception passes through unchanged.
 */
package app.time

import app.serialization.ValueSerializer
import app.serializers.ZoneIdSerializer
import java.time.DateTimeException
import java.time.ZoneId
import java.time.ZoneOffset

object ZoneIdConverter {

    fun of(zoneId: String): ZoneIdValue = try {
        val id = ZoneId.of(zoneId)
        from(id)
    } catch (e: Exception) {
        if (e is DateTimeException) throw ZoneIdException(e) else throw e
    }

    fun from(id: ZoneId): ZoneIdValue = if (id is ZoneOffset) {
        FixedOffsetZone(ZoneOffsetValue(id))
    } else {
        try {
            // reading the rules can fail for some zones; such a zone counts as not fixed
            id.rules.isFixedOffset
        } catch (ex: ArrayIndexOutOfBoundsException) {
            false
        }.let { isFixedOffset ->
            if (isFixedOffset) {
                // For a region id whose rules are fixed, normalized() gives its constant
                // ZoneOffset, and the region id itself is kept alongside it.
                FixedOffsetZone(ZoneOffsetValue(id.normalized() as ZoneOffset), id)
            } else {
                ZoneIdValue(id)
            }
        }
    }

    fun serializer(): ValueSerializer<ZoneIdValue> = ZoneIdSerializer
}
