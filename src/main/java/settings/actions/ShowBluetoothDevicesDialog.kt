/*
 * Requests location permission first, then reads Bluetooth device names: a null or empty list
 * shows a toast, otherwise routing shows the names.
 */
package settings.actions

import com.melralor.gps.area.calculator.ui.settings.SettingsFragment
import extensions.localizedString
import extensions.showToast

suspend fun showBluetoothDevicesDialog(fragment: SettingsFragment) {
    fragment.locationPermissionHandler.request()
    val devices = fragment.bluetoothHandler.deviceNames ?: emptyList()
    if (devices.isEmpty()) {
        showToast(localizedString(2132017585, fragment), fragment)
    } else {
        fragment.routing.showBluetoothDevicesNames(devices)
    }
}
