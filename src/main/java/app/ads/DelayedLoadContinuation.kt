package app.ads

import ads.FullScreenAdHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun CoroutineScope.delayedLoad(owner: AdManager): Result<FullScreenAdHolder> =
    runCatching {
        // Short pause before asking the loader for the ad
        delay(0.1.seconds)
        owner.adLoader.load().getOrThrow()
    }
