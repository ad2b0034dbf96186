package config

import app.dynamiclink.ConfigSource
import app.dynamiclink.FirebaseBridge
import app.measurements.data.MeasurementRepository
import preferences.areaUnits
import preferences.dataFilters
import preferences.distanceUnits
import preferences.externalDeviceNameKey
import storage.PrefsStore

class MeasurementSettingsProvider(
    private val measurementSource: FirebaseBridge,
    private val databaseManager: MeasurementRepository,
    private val dataStore: PrefsStore
) : ConfigSource {

    /**
     * Each call reads current values; the store snapshot is taken separately per entry.
     */
    override suspend fun fetchParameters(): Map<String, Any?> {
        return mapOf(
            Pair("NumberOfMeasurements", databaseManager.getMeasurements().size),
            Pair("AreaUnits", areaUnits(dataStore.snapshot()).toList()),
            Pair("DistanceUnits", distanceUnits(dataStore.snapshot()).toList()),
            Pair("DataFilters", dataFilters(dataStore.snapshot()).toList()),
            Pair("ExternalDeviceName", dataStore.snapshot().get(externalDeviceNameKey))
        )
    }
}
