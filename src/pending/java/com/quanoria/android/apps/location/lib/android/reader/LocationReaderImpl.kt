/*
 * Decides whether a LocationSource, built by LocationSourceFactory from the current config, should
 * run, and reports the resulting State to registered listeners. It weighs location permissions,
 * the config type and whether the app is resumed. The reader passes itself to the factory as a
 * Listener, so state changes come back through onStateChanged and locations are forwarded to every
 * listener. App resume and pause also call refreshState. LifecycleManagerImpl.shared must be set
 * before construction and before each refresh.
 */
package com.quanoria.android.apps.location.lib.android.reader

import android.Manifest
import android.os.Build
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast

import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl

import factory.LocationSourceFactory

import model.Location

import permission.PermissionUtils

import reporting.ErrorReporter

import source.LocationSource

import subscription.Subscription

class LocationReaderImpl(
	initialConfig: LocationReader.Config,
	val delegate: LocationReader.Delegate,
) : LocationReader,
	LocationReader.Listener,
	DefaultLifecycleObserver {
	companion object {
		var sharedInstance: LocationReaderImpl? = null
	}

	val locationSourceFactory: LocationSourceFactory
	var locationSource: LocationSource
	/**
	 * Because this is a set, adding the same listener twice registers it only once.
	 */
	val listeners = hashSetOf<LocationReader.Listener>()
	var config: LocationReader.Config
	var state: LocationReader.State
	/**
	 * refreshState may start the source only while this is true. Otherwise it stops the source.
	 */
	var resumeEnabled: Boolean

	init {
		// The factory needs this reader as its listener. The source must exist before refreshState
		// reads locationSource.state.
		locationSourceFactory = LocationSourceFactory(this)
		locationSource = locationSourceFactory.create(initialConfig)
		config = initialConfig
		state = LocationReader.State.Stopped
		resumeEnabled = true
		requireNotNull(LifecycleManagerImpl.shared).appLifecycleOwner.lifecycle.addObserver(this)
		refreshState()
		logConfig()
		// state starts as Stopped, so updateState logs only when the state changes. This call
		// makes sure a state that stays Stopped is logged once too.
		if (state == LocationReader.State.Stopped) {
			logState()
		}
	}

	override fun onStateChanged(state: LocationReader.State) {
		// Ignores the reported state and recomputes the state from the source, permissions and
		// lifecycle.
		refreshState()
	}

	override fun onLocationChanged(location: Location) {
		Log.d("halo_location_lib", sequenceOf("OnLocationChanged=$location").joinToString(", "))
		listeners.forEach { it.onLocationChanged(location) }
	}

	override suspend fun requestLatestLocation(): Location? {
		val requestLocation: suspend () -> Location? = {
			locationSource.requestLatestLocation()
		}
		// Refreshes first so that permission changes since the last lifecycle event decide the
		// branch below.
		refreshState()
		return when (state) {
			LocationReader.State.NoPermission -> null
			// Without background permission the request waits until the app is resumed
			LocationReader.State.NoBackgroundPermission ->
				requireNotNull(LifecycleManagerImpl.shared)
					.appLifecycleOwner
					.lifecycle
					.whenStateAtLeast(Lifecycle.State.RESUMED) {
						requestLocation()
					}
			else -> requestLocation()
		}
	}

	override fun addListener(listener: LocationReader.Listener) {
		listeners += listener
	}

	override fun removeListener(listener: LocationReader.Listener) {
		listeners -= listener
		// After a listener is removed, every entry in Subscription.subscriptions is told to
		// update.
		for ((_, subscription) in Subscription.subscriptions) {
			subscription.update()
		}
	}

	override fun updateConfig(config: LocationReader.Config) {
		// Only a config that is not equal to the current one swaps the source. The old source is
		// stopped after the new one is created. refreshState then decides whether the new source
		// starts.
		if (config != this.config) {
			val previousSource = locationSource
			this.config = config
			locationSource = locationSourceFactory.create(config)
			previousSource.stop()
			refreshState()
			logConfig()
		}
	}

	override fun lastLocation() = locationSource.lastLocation

	fun updateState(state: LocationReader.State) {
		// Repeated states are dropped, so listeners and the log see each change only once.
		if (state != this.state) {
			this.state = state
			logState()
			listeners.forEach {
				it.onStateChanged(state)
			}
		}
	}

	override fun onResume(owner: LifecycleOwner) {
		refreshState()
	}

	override fun onPause(owner: LifecycleOwner) {
		refreshState()
	}

	override fun refreshState() {
		// Despite its name, nextSource holds the Stopped state. It is used both to compare against
		// the source's state and as the result when the source should not run.
		val nextSource = LocationReader.State.Stopped
		val context = requireNotNull(LifecycleManagerImpl.shared).context
		val currentSource = locationSource.state
		val backgroundLocationAllowed = config.backgroundLocationAllowed
		// Bluetooth and Mocked sources skip all permission checks.
		val foregroundLocationRequired =
			when (config.type) {
				is LocationReader.Type.Bluetooth -> false
				is LocationReader.Type.Fused,
				LocationReader.Type.Gps,
				-> true
				is LocationReader.Type.Mocked -> false
			}
		// True while the app lifecycle is below RESUMED. For example, it is false in the
		// foreground and true after onPause.
		val pausedEnabled =
			requireNotNull(LifecycleManagerImpl.shared).appLifecycleOwner.lifecycle.currentState < Lifecycle.State.RESUMED
		if (!foregroundLocationRequired || PermissionUtils.hasLocationPermission(context)) {
			if (foregroundLocationRequired) {
				val hasBackgroundLocationPermission =
					when {
						// From Android Q, background location needs its own permission. On older
						// versions the foreground location permission is enough.
						Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
							PermissionUtils.hasLocationPermission(context) &&
								PermissionUtils.hasPermission(
									context,
									Manifest.permission.ACCESS_BACKGROUND_LOCATION,
								)
						else ->
							PermissionUtils.hasLocationPermission(context)
					}
				// Example: a Gps config with background allowed, the app paused and no background
				// permission on Android Q stops the source and reports NoBackgroundPermission.
				if (!hasBackgroundLocationPermission &&
					backgroundLocationAllowed &&
					pausedEnabled
				) {
					if (currentSource != nextSource) {
						locationSource.stop()
					}
					updateState(LocationReader.State.NoBackgroundPermission)
					return
				}
			}
			// Runs when background use is allowed or the app is resumed. It reports the source's
			// own state and starts the source when it is Stopped or FailedToStart, so each refresh
			// retries a failed start.
			if (resumeEnabled && (backgroundLocationAllowed || !pausedEnabled)) {
				updateState(currentSource)
				if (currentSource == nextSource ||
					currentSource == LocationReader.State.FailedToStart
				) {
					locationSource.start()
				}
				return
			}
			// Reached when background use is not allowed and the app is paused, so the source is
			// stopped.
			if (currentSource != nextSource) {
				locationSource.stop()
			}
			updateState(nextSource)
			return
		}
		// A type that needs foreground location is missing that permission.
		if (currentSource != nextSource) {
			locationSource.stop()
		}
		updateState(LocationReader.State.NoPermission)
	}

	fun logConfig() {
		// Stores the type and interval settings as keys on ErrorReporter.shared, so later error
		// reports carry the active config.
		ErrorReporter.shared.setKey(
			"locationReaderType",
			when (config.type) {
				LocationReader.Type.Gps -> "Gps"
				is LocationReader.Type.Bluetooth -> "Bluetooth"
				is LocationReader.Type.Fused -> "Fused"
				is LocationReader.Type.Mocked -> "Mocked"
			},
		)
		ErrorReporter.shared.setKey(
			"minTimeInterval",
			config.minTimeInterval.toString(),
		)
		ErrorReporter.shared.setKey(
			"minDistanceInterval",
			config.minDistanceInterval.toString(),
		)
	}

	fun logState() {
		sequenceOf(
			"LocationReaderState" + "=" + state.name,
		).joinToString(", ").also {
			Log.d(
				"halo_location_lib",
				it,
			)
		}
	}
}
