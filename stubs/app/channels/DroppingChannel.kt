// Stand-in: an R8-merged SDK internal that app/render/ByteFormatter.kt (a merged facade) names; only the
// members that file calls, so the facade compiles whole. Nothing in the jobs reaches these parts.
package app.channels

import kotlinx.coroutines.channels.BufferOverflow

class DroppingChannel(capacity: Int, @JvmField val onBufferOverflow: BufferOverflow) : QueueChannel(capacity)
