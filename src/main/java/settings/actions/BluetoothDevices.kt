package settings.actions

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.Context

/** The phone's paired Bluetooth devices, from which the external GPS receiver is picked. */
class BluetoothDevices(private val context: Context) {
    /** The paired devices' names; null when there is no Bluetooth adapter or no permission to read them. */
    val deviceNames: List<String>?
        @SuppressLint("MissingPermission")
        get() = runCatching {
            // runCatching turns a missing Bluetooth permission into null. No adapter also gives
            // null. Unnamed devices are dropped. No paired devices gives an empty list.
            val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
            adapter?.bondedDevices?.mapNotNull { it.name }
        }.getOrNull()
}
