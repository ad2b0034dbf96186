package events

/** Work that runs while the process lifecycle is started (see collectLifecycle). */
interface EventCollector {
    /**
     * Suspending, so implementations can keep collecting until their coroutine is cancelled.
     */
    suspend fun collect()
}
