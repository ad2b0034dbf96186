package app.readers

import A8.t_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn
import location.reader.LocationReaderManager
import location.reader.elevationCacheCoroutine

/** State flows of the location reader for the elevation, compass and map screens. */
object ReaderFlows {
    /** The reader's locations (LocationResult?), starting from its last one. */
    @JvmStatic
    fun settingsFlow(reader: LocationReaderManager, scope: CoroutineScope): t_2 =
        t_2(callbackFlow<Any?> { elevationCacheCoroutine(this, reader) }
            .stateIn(scope, SharingStarted.Eagerly, reader.lastLocation))

    /** The reader's locations for the map screen: the same state flow. */
    @JvmStatic
    fun shareLocation(reader: LocationReaderManager, scope: CoroutineScope): t_2 = settingsFlow(reader, scope)
}
