/*
 * An androidx.startup initializer creates the single LifecycleManager from the Application and
 * stores it in LifecycleManager.instance.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import app.lifecycle.LifecycleManager

class LifecycleInitializer : Initializer<LifecycleManager> {
    override fun create(context: Context): LifecycleManager {
        Log.d("halo_lifecycle_lib", arrayOf<Any>("LifecycleManagerImpl.initialize").joinToString(" "))
        // A second create call fails with IllegalArgumentException.
        require(LifecycleManager.instance == null) { "already initialized" }
        return LifecycleManager(context.applicationContext as Application)
            .also { LifecycleManager.instance = it }
    }

    /**
     * With no dependencies, it does not wait for any other initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
