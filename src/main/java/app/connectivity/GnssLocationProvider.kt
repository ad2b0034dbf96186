/*
 * Turns readings from a subclass's fetchLocation into LocationResult values, keeps the latest in
 * lastFix and reports new ones to fixSink. While the subclass reports isRunning, it also listens
 * to raw NMEA sentences and GNSS status on the main looper. GGA sentences store ellipsoid heights
 * under heightKey, and satellite data lands in fixSource, which later lookups pass to
 * LocationUtils. setState is the switch: each real change notifies fixSink, then either registers
 * any missing listener or removes both. resolveFix is the awaited entry point; postLocation hands
 * work off without waiting.
 */
package app.connectivity

import android.Manifest
import android.annotation.SuppressLint
import app.render.isPermissionGranted
import android.content.Context
import android.location.GpsStatus
import android.location.Location
import android.location.LocationManager
import android.location.OnNmeaMessageListener
import android.os.Build
import android.os.Handler
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import app.geoid.DoubleLocationAttribute
import app.geoid.LocationAttribute
import app.gps.GgaFix
import app.gps.NmeaParser
import app.lifecycle.LifecycleManager
import app.location.model.LocationRepository
import app.location.model.LocationResult
import app.location.model.LocationStore
import app.location2.GnssStatusCallback
import app.location2.LegacyNmeaListenerAdapter
import app.location2.NmeaMessageListenerAdapter
import kotlinx.coroutines.launch
import location.reader.AltitudeSource
import location.reader.LocationReaderManager
import location.reader.ReaderState
import app.location2.LocationFixes as LocationUtils
import maps.internal.listeners.toLatLngOrError

abstract class GnssLocationProvider(val fixSink: LocationReaderManager) {

	/**
	 * Read once at construction, so LifecycleManager.instance must already be set or creating a
	 * provider throws; coroutines launched here belong to the process lifecycle.
	 */
	private val lifecycleScope: LifecycleCoroutineScope = requireNotNull(LifecycleManager.instance).processLifecycle.lifecycle.coroutineScope
	var lastFix: LocationResult? = null
	var fixSource: LocationStore? = null
	/**
	 * Holds either an NmeaMessageListenerAdapter or a LegacyNmeaListenerAdapter depending on the
	 * API level, so it is typed Any; null means nothing is registered and lets setState try again.
	 */
	var nmeaListener: Any? = null
	var gnssCallback: GnssStatusCallback? = null

	/** Current state of this provider */
	var state = ReaderState.Stopped
		private set
	protected val scopeMain: LifecycleCoroutineScope get() = lifecycleScope

	abstract val config: LocationRepository
	abstract val isRunning: Boolean
	abstract suspend fun fetchLocation(): Location?
	abstract fun start()
	abstract fun stop()

	/**
	 * Marks a stopped client as connecting before its start is launched, so a second update does not
	 * start it again. A failed client keeps its state: a start that fails again changes nothing and
	 * so asks for no further restart.
	 */
	open fun prepare() { if (state == ReaderState.Stopped) setState(ReaderState.Connecting) }

	/** Frees what the client registered; it is not used again. */
	open fun release() = removeListeners()

    private val heightKey = LocationAttribute.of<Double>("heightAboveWS84Ellipsoid")
    private val ggaParser = NmeaParser

	companion object {
		/**
		 * Resolves a GNSS fix for the given provider.
		 */
		@JvmStatic
		suspend fun resolveFix(provider: GnssLocationProvider): LocationResult? {
			// A missing reading, or one that fails toLatLngOrError, changes nothing and returns
			// the previous fix, which stays null until a first fix exists.
			val location = provider.fetchLocation() ?: return provider.lastFix
			val verifiedLocation = location.toLatLngOrError().getOrNull()
				?: return provider.lastFix

			// Has effect only while lastFix is null, so the first fix is built with an
			// AltitudeSource and reported to fixSink before the lookup below.
			provider.handleLocation(verifiedLocation)

			// Looks the fix up again without an AltitudeSource; a non-null result replaces lastFix
			// and is reported, so on a first fix fixSink is called twice, while a null result
			// falls back to the stored fix.
			return LocationUtils.fetchLocationInfo(
				verifiedLocation,
				provider.config,
				provider.fixSource
			).also {
				if (it != null) {
					provider.lastFix = it
					provider.fixSink.onLocationChanged(it)
				}
			}
				?: provider.lastFix
		}

        val appContext: Context get() = requireNotNull(LifecycleManager.instance).getLocalizedContext()
	}

	suspend fun handleLocation(location: Location) {
		// Once any fix exists, later locations are ignored here and resolveFix does the updating.
		if (this.lastFix != null) return

		lastFix = LocationUtils.fetchLocationInfo(location, config, fixSource, AltitudeSource())?.also {
				fixSink.onLocationChanged(it)
			}
	}

	fun postLocation(location: Location?) {
		// Null or invalid locations are dropped; valid ones are processed on the process scope, so
		// the caller does not wait.
		location?.toLatLngOrError()?.getOrNull()?.run {
			lifecycleScope.launch {
				processLocation(this@run)
			}
		}
	}

	@SuppressLint("MissingPermission")
	fun setState(newState: ReaderState) {
		// The state is stored even when equal, but only a real change notifies fixSink and touches
		// listeners, so repeating a state does nothing more.
		val changed = state != newState
		state = newState
		if (!changed) return
		fixSink.updateReaderState()
		// Registration depends on the subclass's isRunning, not on newState itself.
		if (isRunning) {
			// Registers the NMEA listener that matches the API level, then the GNSS status callback.
			if (nmeaListener == null) {
				val context = appContext
				// Missing fine-location permission, a missing LocationManager or a refused
				// registration all end as null, leaving the field empty so the next state change
				// tries again.
				nmeaListener = runCatching {
					require(Manifest.permission.ACCESS_FINE_LOCATION.isPermissionGranted()) { "No precise location permission" }
					val lm = requireNotNull(ContextCompat.getSystemService(context, LocationManager::class.java))
					// API 24 and later use OnNmeaMessageListener with a main-looper Handler; older
					// releases use the deprecated GpsStatus listener.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						val listener = NmeaMessageListenerAdapter(::onNmea)
						require(lm.addNmeaListener(listener, Handler(context.mainLooper))); listener
					} else {
						val listener = LegacyNmeaListenerAdapter(::onNmea)
						@Suppress("DEPRECATION")
						require(lm.addNmeaListener(listener)); listener
					}
				}.getOrNull()
			}
			if (gnssCallback == null) {
				val context = appContext
				gnssCallback = runCatching {
					require(Manifest.permission.ACCESS_FINE_LOCATION.isPermissionGranted()) { "No precise location permission" }
					val lm = requireNotNull(ContextCompat.getSystemService(context, LocationManager::class.java))
					val callback = GnssStatusCallback(::onSatelliteInfoChanged)
					// A false return from LocationManagerCompat becomes an exception through
					// require, and so a null callback.
					require(LocationManagerCompat.registerGnssStatusCallback(lm, callback, Handler(context.mainLooper))) {
						"Failed to registerGnssStatusCallback"
					}
					callback
				}.getOrNull()
			}
		} else {
			removeListeners()
		}
	}

	/**
	 * Sentences that fail to parse or are not GGA are ignored.
	 */
	private fun onNmea(timestamp: Long, message: String) {
		(ggaParser.parseSentence(timestamp, message)?.getOrNull() as? GgaFix)?.let { updateFromGga(it) }
	}

	private fun onSatelliteInfoChanged(info: LocationStore) {
		fixSource = info
	}

	fun updateFromGga(gga: GgaFix) {
        // Stores the height above the ellipsoid as a double keyed by the GGA position; a sentence
        // without a height stores nothing.
        gga.heightAboveEllipsoid?.let { (heightKey as DoubleLocationAttribute).put(it.toDouble(), gga.latLng) }
		// GGA satellite data replaces fixSource only while not running; while running, the GNSS
		// status callback supplies it through onSatelliteInfoChanged.
		if (!isRunning) gga.satelliteInfo?.run { fixSource = this }
	}

	fun removeListeners() {
        val context = appContext
        val listener = nmeaListener
        val lm = requireNotNull(ContextCompat.getSystemService(context, LocationManager::class.java))
        // The listener is removed through the overload that matches its actual type; a null or
        // other value removes nothing, and the field is cleared either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
            listener is OnNmeaMessageListener) lm.removeNmeaListener(listener)
        else @Suppress("DEPRECATION")
            if (listener is GpsStatus.NmeaListener) lm.removeNmeaListener(listener)
        nmeaListener = null
        val statusContext = appContext
        gnssCallback?.let { cb ->
            val manager = requireNotNull(ContextCompat.getSystemService(statusContext, LocationManager::class.java))
            // The status callback is unregistered only if one exists; both fields end null so
            // setState can register new ones.
            LocationManagerCompat.unregisterGnssStatusCallback(manager, cb)
        }
        gnssCallback = null
    }
}
