/*
 * Reads NMEA sentences from a bonded Bluetooth device over RFCOMM and periodically turns the
 * newest parsed fixes into a posted location. start finds the paired device whose name matches and
 * launches two coroutines: one connects and appends parsed lines to locationHistory, and one wakes
 * every pollInterval to reduce that history to the newest GGA and RMC entries and post a location
 * built from them. Both coroutines use locationHistory under the tracker's monitor and end once
 * the state is Stopped or FailedToStart. stop sets that state, closes the socket and cancels both
 * jobs.
 */
package app.connectivity

import android.annotation.SuppressLint
import app.render.hasBluetoothPermission
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import app.gps.GgaFix
import app.gps.LocationEntry
import app.gps.NmeaParser
import app.gps.RmcFix
import app.location.model.BluetoothInput
import app.location.model.LocationRepository
import android.location.Location
import services.ContextServices
import kotlin.math.abs
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location.reader.LocationReaderManager
import location.reader.ReaderState

class BluetoothLocationTracker(
    reader: LocationReaderManager,
    private val deviceName: String,
    private val pollInterval: Duration
) : GnssLocationProvider(reader) {
    /**
     * Written by the reading coroutine and drained by the polling loop, both inside synchronized
     * blocks on this tracker.
     */
    @JvmField
    val locationHistory = ArrayList<LocationEntry>()
    private val bluetoothManager: BluetoothManager =
        requireNotNull(ContextServices.getService(appContext, BluetoothManager::class.java))
    private val nmeaParser = NmeaParser
    @JvmField
    var retryCount = 0
    private var locationJob: Job? = null
    private var connectJob: Job? = null
    /**
     * Kept so stop can close it, which also ends the blocking line read in runDeviceConnect.
     */
    private var activeSocket: BluetoothSocket? = null

    @SuppressLint("MissingPermission")
    suspend fun connectDevice(device: BluetoothDevice): BluetoothSocket {
        return withContext(Dispatchers.IO) {
            // Uses the first service UUID the device reports; if uuids is null or empty this
            // throws, and runDeviceConnect treats that like any other failure and retries.
            val socket = device.createRfcommSocketToServiceRecord(device.uuids[0].uuid)
            try {
                socket.connect()
            } catch (e: Throwable) {
                runCatching { socket.close() }
                throw e
            }
            socket
        }
    }

    private suspend fun runDeviceConnect(device: BluetoothDevice) {
        // Any failure while connecting or reading ends in a reconnect attempt below.
        runCatching {
            val socket = connectDevice(device)
            activeSocket = socket
            setState(ReaderState.Running)
            withContext(Dispatchers.IO) {
                socket.use {
                    // forEachLine blocks until the stream ends or throws, so the socket stays open
                    // for the whole session; lines the parser returns null for are dropped.
                    it.inputStream.bufferedReader().forEachLine { line ->
                        val entry = nmeaParser.parse(line)
                        if (entry != null) {
                            synchronized(this@BluetoothLocationTracker) {
                                locationHistory.add(entry)
                            }
                        }
                    }
                }
            }
        }

        // These states mean stop was called or start failed, so no reconnect is scheduled.
        if (state == ReaderState.FailedToStart || state == ReaderState.Stopped) return

        setState(ReaderState.Connecting)
        // Waits one second between attempts; if stop runs during the wait the state is no longer
        // Connecting and no new attempt starts.
        delay(1000L)
        if (state != ReaderState.Connecting) {
            return
        }
        // Starts the next attempt as a new job and replaces connectJob, so stop cancels the latest
        // attempt.
        connectJob = scopeMain.launch { runDeviceConnect(device) }
    }

    override suspend fun fetchLocation(): Location? {
        return null
    }

    override fun stop() {
        setState(ReaderState.Stopped)
        runCatching { activeSocket?.close() }
        activeSocket = null
        connectJob?.cancel()
        locationJob?.cancel()
        connectJob = null
        locationJob = null
    }

    override val isRunning: Boolean get() {
        return false
    }

    override val config: LocationRepository = BluetoothInput(this.deviceName)

    @SuppressLint("MissingPermission")
    override fun start() {
        if (!hasBluetoothPermission()) throw IllegalArgumentException("No bluetooth permission")
        val adapter = bluetoothManager.getAdapter()
        val devices = adapter?.getBondedDevices()
        // Matches bonded devices by exact name; a null adapter or no match leaves device null and
        // start ends in FailedToStart.
        val device = devices?.firstOrNull { device: BluetoothDevice? ->
            device!!.getName() == this.deviceName
        }
        if (device == null) {
            setState(ReaderState.FailedToStart)
        } else {
            setState(ReaderState.Connecting)
            // Starts an asynchronous SDP lookup and returns at once, so the UUID list may still be
            // empty when the first connect runs.
            device.fetchUuidsWithSdp()
            if (state == ReaderState.Connecting) {
                connectJob = scopeMain.launch { runDeviceConnect(device) }
            }
            // Runs independently of the connection: with pollInterval 2 s, the first pass comes
            // after 2 s and later passes follow every 2 s plus the time each pass takes, whether
            // or not new lines arrived.
            locationJob = scopeMain.launch {
                if (state == ReaderState.FailedToStart || state == ReaderState.Stopped) {
                    return@launch
                }
                delay(pollInterval.inWholeMilliseconds)
                while (true) {
                    synchronized(this@BluetoothLocationTracker) {
                        // Only the newest GGA and RMC entries are used. With times 50_000 and
                        // 58_000 the RMC is kept; with 50_000 and 61_000 it is not. Without a GGA,
                        // any RMC is kept.
                        val gga = locationHistory.filterIsInstance<GgaFix>().lastOrNull()
                        if (gga != null) updateFromGga(gga)
                        // The RMC fix is only used when it lies within 10 s of the GGA fix.
                        val rmc = this@BluetoothLocationTracker.locationHistory.filterIsInstance<RmcFix>()
                            .lastOrNull()?.takeIf { gga == null || abs(gga?.time?.minus(it.time) ?: 0L) <= 1_000 * 10 }

                        // The history is cut back to at most the chosen GGA and RMC, so it stays
                        // small and the same fixes are posted again on the next pass if no new
                        // sentence arrives.
                        this@BluetoothLocationTracker.locationHistory.clear()
                        if (gga != null) this@BluetoothLocationTracker.locationHistory.add(gga)
                        if (rmc != null) this@BluetoothLocationTracker.locationHistory.add(rmc)
                        // When toLocation returns null, nothing is posted in this pass.
                        NmeaParser.toLocation(gga, rmc)?.also {
                            this@BluetoothLocationTracker.postLocation(it)
                        }
                    }
                    if (state == ReaderState.FailedToStart || state == ReaderState.Stopped) {
                        break
                    }
                    delay(pollInterval.inWholeMilliseconds)
                }
            }
        }
    }
}
