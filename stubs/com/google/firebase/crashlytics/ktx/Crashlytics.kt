// Stand-in for the Firebase Crashlytics Kotlin extensions (com.google.firebase.crashlytics.ktx): no network.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Sets every key the block names on the given instance. */
fun FirebaseCrashlytics.setCustomKeys(init: KeyValueBuilder.() -> Unit) {
    KeyValueBuilder(this).init()
}

class KeyValueBuilder(private val crashlytics: FirebaseCrashlytics) {
    /**
     * String values only, unlike Crashlytics.
     */
    fun key(key: String, value: String) = crashlytics.setCustomKey(key, value)
}
