// Stand-in: an R8-merged SDK internal that app/render/ByteFormatter.kt (a merged facade) names; only the
// members that file calls, so the facade compiles whole. Nothing in the jobs reaches these parts.
package app.settings

import kotlinx.coroutines.flow.FlowCollector

open class SettingsRepository {
    open val primaryDefault: Any? = null
    open val config: Config = Config()

    open suspend fun emitPrimary(collector: FlowCollector<Any?>) {}

    open suspend fun emitConfig(collector: FlowCollector<Any?>) {}

    class Config {
        @JvmField val defaultValue: Any? = null
    }
}
