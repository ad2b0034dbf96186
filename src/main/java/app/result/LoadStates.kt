package app.result

// The names app/render/ByteFormatter.kt gives LoadState's cases.
typealias Pending = LoadState.Pending
/**
 * These are aliases of the same classes, not copies. Idle has no alias.
 */
typealias Success = LoadState.Success
typealias Failure = LoadState.Failure
