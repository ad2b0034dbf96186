package app.mapping

import app.model.ApiAppInfo
import app.model.AppInfo

/**
 * The validated form of a received recommendation: a missing field or one AppInfo rejects makes
 * a failure; the rating is parsed from its text (unparsable gives no rating).
 */
fun ApiAppInfo.toAppInfo(): Result<AppInfo> = runCatching {
    // runCatching turns each requireNotNull failure into a failed Result carrying its message.
    // firebaseUrl may stay null.
    AppInfo(
        requireNotNull(domain) { "domain missing" },
        requireNotNull(imageUrl) { "imageUrl missing" },
        requireNotNull(name) { "name missing" },
        requireNotNull(description) { "description missing" },
        rating?.toDoubleOrNull(),
        firebaseUrl,
    )
}
