/*
 * Delegates a notification permission request to the settings fragment's
 * notificationPermissionHandler.
 */
package settings.actions

import com.melralor.gps.area.calculator.ui.settings.SettingsFragment

suspend fun requestNotificationPermission(fragment: SettingsFragment) {
    fragment.notificationPermissionHandler.request()
}
