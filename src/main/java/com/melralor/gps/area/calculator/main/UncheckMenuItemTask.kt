package com.melralor.gps.area.calculator.main

import android.view.MenuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Unchecks the given menu item after a short delay.
 */
class UncheckMenuItemTask(private val item: MenuItem) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs as a suspend function taking a CoroutineScope, so callers can launch this object
     * directly as a coroutine body.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Suspending first defers the uncheck until after the current dispatch, so it isn't
        // overwritten when the selection applies its own check.
        delay(1)
        item.isChecked = false
    }
}
