// Stand-in for com.google.firebase.ktx.Firebase (Firebase Kotlin extensions entry point): nothing runs, no network.
package com.google.firebase.ktx

/** The receiver of the Firebase product extension properties (Firebase.analytics ...). */
object Firebase
