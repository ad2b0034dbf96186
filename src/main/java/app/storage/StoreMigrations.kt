package app.storage

/** A one-time migration of stored data, as app.render.runMigrations applies it. */
interface StoreMigration {
    suspend fun shouldMigrate(currentData: Any?): Boolean

    suspend fun migrate(currentData: Any?): Any?

    suspend fun cleanUp()
}

/** Runs a transform over the stored data, as app.render.runMigrations calls it. */
fun interface StoreInitializer {
    suspend fun update(transform: suspend (Any?) -> Any?): Any?
}

/** Applies, in order, each migration that wants the data, and queues its clean-up for after the update. */
suspend fun applyMigrations(migrations: List<StoreMigration>, cleanUps: MutableList<suspend () -> Unit>, data: Any?): Any? {
    var current = data
    for (migration in migrations) {
        // Each check sees the data as the earlier migrations left it.
        if (migration.shouldMigrate(current)) {
            // The clean-up is queued before migrate runs, so it stays queued even if migrate
            // throws.
            cleanUps.add { migration.cleanUp() }
            current = migration.migrate(current)
        }
    }
    return current
}
