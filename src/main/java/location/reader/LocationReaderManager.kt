/*
 * Ties one location client to the process lifecycle, location permissions and the
 * background-service registry. updateReaderState decides whether the client runs, stops or reports
 * a permission state. Lifecycle callbacks, state changes and parameter swaps all funnel into
 * updateReaderState, which changes state only through setState, so listeners hear each real
 * transition once. Removing a listener also flushes unreported pending task results to the store.
 * Elevation calls pass straight to the shared tile store.
 */
package location.reader

import android.os.Build
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import app.dynamiclink.AnalyticsEvents
import app.dynamiclink.ConfigSource
import app.elevation2.ElevationTileStore
import app.format.formatDecimal
import app.geoid.LocationServiceRegistry
import app.geoid.LocationTask
import app.geoid.LocationTaskImpl
import app.lifecycle.LifecycleManager
import app.store.openStore
import app.render.hasBluetoothPermission
import app.render.isPermissionGranted
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.launch
import app.connectivity.GnssLocationProvider as LocationClient
import app.location.model.LatLngTile
import app.location.model.LocationResult
import location.reader.LocationUpdateListener as ReaderEventListener
import maps.internal.listeners.LocationClientFactory

class LocationReaderManager(
    @JvmField internal var readerParams: ReaderParams,
    private val platform: AltitudeSource
) : DefaultLifecycleObserver, ReaderEventListener, ConfigSource {

    companion object {
        @JvmField
        var instance: LocationReaderManager? = null
    }

    @JvmField internal val elevationCache = ElevationTileStore.instance

    private val clientFactory: LocationClientFactory = LocationClientFactory(this)

    /**
     * Replaced wholesale by updateReaderParams; code that needs a stable reference copies it
     * first, as the resume branch does.
     */
    internal var client: LocationClient = clientFactory.create(readerParams)

    /** The client's latest fix; Java reads getLastLocation(). */
    val lastLocation: LocationResult? get() = client.lastFix
    /**
     * The copy-on-write set makes forEach walk a snapshot, so callbacks may add or remove
     * listeners, and duplicate adds keep one entry.
     */
    private val listeners: MutableSet<ReaderEventListener> = CopyOnWriteArraySet()

    @JvmField internal var state: ReaderState = ReaderState.Stopped
    /**
     * Always true, so the resume branch depends only on background mode and foreground state.
     */
    private val updatesResumed: Boolean = true
    @JvmField internal val serviceRegistry: LocationServiceRegistry = LocationServiceRegistry()

    /**
     * Requires LifecycleManager.instance at construction, since requireNotNull throws otherwise;
     * registering as an observer makes onStart and onResume re-evaluate the reader state.
     */
    init {
        requireNotNull(LifecycleManager.instance).processLifecycle.lifecycle.addObserver(this)

        AnalyticsEvents.instance.registerSource(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        updateReaderState()
    }

    override fun onResume(owner: LifecycleOwner) {
        updateReaderState()
    }

    /**
     * Tile sizes go from bytes to megabytes by dividing twice by 1024, so 5,242,880 bytes becomes
     * 5 before formatting; HasAltitudeApi only reflects whether the latest fix has an altitude.
     */
    override suspend fun produce(): Map<String, Any?> =
        mapOf(
            "LocationReaderState" to state.name,
            "HasLocationBackgroundService" to !serviceRegistry.services.isEmpty(),
            "ReaderParams" to readerParams,
            "UpdatesResumed" to updatesResumed,
            "HasAltitudeApi" to (client.lastFix?.altitude != null),
            "MLastReadLocation" to client.lastFix,
            "ElevationCacheMap" to
                elevationCache.listDiskTiles().mapValues { "${formatDecimal(it.value / 1_024.0 / 1_024.0)} MB" },
            "ElevationCacheSize" to
                "${
                    formatDecimal(elevationCache.listDiskTiles().values.sum() / 1_024.0 / 1_024.0)
                } MB"
        )

    override fun onLocationChanged(location: LocationResult) {
        listeners.forEach { it.onLocationChanged(location) }
    }

    @JvmName("cacheElevations")
    suspend fun cacheElevations(tiles: Set<LatLngTile>) =
        elevationCache.evictTiles(tiles)

    @JvmName("requestElevation")
    suspend fun requestElevation(key: LatLngTile, isOffline: Boolean) =
        elevationCache.getElevationTile(key, isOffline)

    /**
     * Branches are checked in order and the first match wins: missing foreground permission, then
     * missing background permission, then running, else stopping.
     */
    fun updateReaderState() {
        val currentState = client.state
        val backgroundMode = readerParams.updatesInBackground
        val warnUnavailable = readerParams.source.requiresFineLocation()
        val synchronousRequests = readerParams.source.requiresBluetooth()

        // The app is not resumed and no background location service is running
        val inBackground = requireNotNull(LifecycleManager.instance).processLifecycle.lifecycle.currentState < Lifecycle.State.RESUMED
                && serviceRegistry.services.isEmpty()

        // With a fine-location source, reaching the second branch means fine permission is
        // granted. So on API 29 and above it fires only when background permission is missing,
        // background updates are wanted and the app is in background. Below API 29 it cannot fire.
        when {
            warnUnavailable && !hasPermission("android.permission.ACCESS_FINE_LOCATION") || synchronousRequests && !hasBluetoothPermission() -> {
                if (currentState != ReaderState.Stopped) {
                    client.stop()
                }

                setState(ReaderState.NoPermission)
            }
            (if (!warnUnavailable) false else (if (Build.VERSION.SDK_INT >= 29) (hasPermission("android.permission.ACCESS_FINE_LOCATION") && hasPermission(
                    "android.permission.ACCESS_BACKGROUND_LOCATION"
                )) else hasPermission("android.permission.ACCESS_FINE_LOCATION")).not()) && backgroundMode && inBackground -> {
                if (currentState != ReaderState.Stopped) {
                    client.stop()
                }

                setState(ReaderState.NoBackgroundPermission)
            }
            // Runs when background updates are allowed or the app is in the foreground; mirroring
            // the client's state keeps state in step before any restart.
            updatesResumed && (backgroundMode || !inBackground) -> {
                setState(currentState)

                // Only a stopped or failed client is restarted; any other client state is left as
                // is.
                if (currentState == ReaderState.Stopped || currentState == ReaderState.FailedToStart) {
                    val client = client
                    client.prepare()

                    // runWhenStarted skips the start under NoPermission and waits for STARTED
                    // under NoBackgroundPermission; 0 makes readerStartCoroutine skip
                    // re-evaluation.
                    requireNotNull(LifecycleManager.instance).processLifecycle.lifecycleScope.launch {
                        runWhenStarted { readerStartCoroutine(this@LocationReaderManager, 0) }
                    }
                }
            }
            else -> {
                if (currentState != ReaderState.Stopped) {
                    client.stop()
                }

                setState(ReaderState.Stopped)
            }
        }
    }

    override fun onStateChanged(state: ReaderState) {
        updateReaderState()
    }

    /**
     * Each setCustomKey call takes the value first and the key second; the when has no else, so
     * every source type must be covered here.
     */
    fun logReaderParams() {
        AnalyticsEvents.instance.setCustomKey(
            when (readerParams.source) {
                is FusedSource -> "Fused"
                is GpsSource -> "Gps"
                is BluetoothSource -> "Bluetooth"
            },
            "LocationReaderType"
        )

        AnalyticsEvents.instance.setCustomKey(
            readerParams.minTimeInterval.toString(),
            "MinTimeInterval"
        )

        AnalyticsEvents.instance.setCustomKey(readerParams.minDistanceInterval, "MinDistanceInterval")
    }

    fun logState() {
        Log.d(
            "example_location_lib",
            arrayOf<Any>("LocationReaderState=" + state.name).joinToString(", ")
        )
    }

    fun addChangeListener(onChangeListener: ReaderEventListener) {
        listeners.add(onChangeListener)
    }

    // Returns null without location permission; without background permission waits until the app is started
    suspend fun <T> runWhenStarted(block: suspend () -> T): T? =
        if (state != ReaderState.NoPermission) {
            if (state != ReaderState.NoBackgroundPermission) {
                block()
            } else {
                requireNotNull(LifecycleManager.instance).processLifecycle.lifecycle.withStarted { }
                block()
            }
        } else null

    /**
     * Besides unregistering, walks every location task and reports each pending result that has
     * not been reported yet.
     */
    fun removeChangeListener(onChangeListener: ReaderEventListener) {
        listeners.remove(onChangeListener)

        for (entry in LocationTask.tasks.entries) {
            val task = entry.value as LocationTaskImpl
            val pendingResult = task.pendingResult
            if (pendingResult == null || task.isReported) {
                continue
            }

            // The flag is set before the store update, so a later removal skips this task.
            task.isReported = true
            openStore(
                requireNotNull(LifecycleManager.instance).getLocalizedContext(),
                "location_lib"
            ).update { task.report(pendingResult) }
        }
    }

    /**
     * Equal params are a no-op; otherwise the new client exists before the old one is stopped and
     * released, then state is re-evaluated.
     */
    fun updateReaderParams(readerParams: ReaderParams) {
        if (readerParams == this.readerParams) return

        val oldClient = client
        this.readerParams = readerParams
        client = clientFactory.create(readerParams)
        oldClient.stop()
        oldClient.release()

        updateReaderState()
        logReaderParams()
    }

    private fun setState(newState: ReaderState) {
        // Skipping unchanged states keeps listeners and the log from seeing duplicate transitions.
        if (state == newState) return

        state = newState

        logState()

        listeners.forEach {
            it.onStateChanged(newState)
        }
    }
}

private fun hasPermission(permission: String): Boolean = permission.isPermissionGranted()
