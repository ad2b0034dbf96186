// Stand-in for the Firebase Analytics Kotlin extension (com.google.firebase.analytics.ktx): no network.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

/** The analytics instance; the stand-in needs no context. */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(null)
