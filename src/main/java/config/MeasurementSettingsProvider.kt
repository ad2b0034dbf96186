/*
 * Provides a map of measurement-related settings as a ConfigSource. produce counts the
 * measurements stored in the repository and reads the area units, distance units, search filters
 * and external device name from the preference store. It turns each of the first three into a
 * list.
 */
package config

import app.dynamiclink.ConfigSource
import app.dynamiclink.FirebaseBridge
import app.measurements.data.MeasurementRepository
import app.cache.PreferenceKeys.readAreaUnits as areaUnits
import app.cache.PreferenceKeys.readSearchFilters as dataFilters
import app.cache.PreferenceKeys.readDistanceUnits as distanceUnits
import app.prefs.PrefKey
import app.prefs.PrefsStore

class MeasurementSettingsProvider(
    val measurementSource: FirebaseBridge,
    private val databaseManager: MeasurementRepository,
    private val dataStore: PrefsStore
) : ConfigSource {
    /** The chosen external (Bluetooth NMEA) receiver's name, when one is stored. */
    private val externalDeviceNameKey = PrefKey("externalDeviceName")

    /**
     * dataStore.snapshot() is called separately for each entry, so if preferences change during
     * the call the values can come from different snapshots.
     */
    override suspend fun produce(): Any? {
        return mapOf(
            Pair("NumberOfMeasurements", databaseManager.getMeasurements().size),
            Pair("AreaUnits", areaUnits(dataStore.snapshot()).toList()),
            Pair("DistanceUnits", distanceUnits(dataStore.snapshot()).toList()),
            Pair("DataFilters", dataFilters(dataStore.snapshot()).toList()),
            Pair("ExternalDeviceName", dataStore.snapshot().get(externalDeviceNameKey))
        )
    }
}
