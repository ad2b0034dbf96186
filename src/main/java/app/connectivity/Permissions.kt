package app.connectivity

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/** Whether the app holds this runtime permission (the location readers' own check). */
fun String.isPermissionGranted(): Boolean =
    ContextCompat.checkSelfPermission(GnssLocationProvider.appContext, this) == PackageManager.PERMISSION_GRANTED

/**
 * Bluetooth access for an external receiver: BLUETOOTH_CONNECT from API 31 (the legacy BLUETOOTH
 * permission is declared up to API 30 only), BLUETOOTH before.
 */
fun hasBluetoothPermission(): Boolean =
    if (Build.VERSION.SDK_INT >= 31) {
        "android.permission.BLUETOOTH_CONNECT".isPermissionGranted()
    } else {
        "android.permission.BLUETOOTH".isPermissionGranted()
    }
