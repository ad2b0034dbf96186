/*
 * Tracks the location problems shown by a dialog through three state flows: done holds the
 * problems found solved, skipped holds the optional ones the user declined, and fixing marks a fix
 * in progress. ProblemStateMapper turns all three into the problems list. fixProblem sets fixing
 * and asks the dialog for a fix through an event flow, and the dialog reports the outcome through
 * onFixResult. Each refresh runs recheckStates, which tests every problem with
 * checkStateAvailable, replaces done and clears fixing. Reader updates trigger refreshes too.
 */
package app.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.viewModelScope
import app.lifecycle.LifecycleManager
import app.locationproblems.LocationProblem
import app.locationproblems.StatusItem
import app.settings.SettingsSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import location.reader.BluetoothSource
import location.reader.GpsSource
import location.reader.LocationReaderManager
import location.reader.LocationUpdateListener
import location.reader.ReaderState
import app.location.model.LocationResult

/**
 * The location problems dialog's model: which problems are solved or skipped, one at a time in
 * display order, and the fix requests the dialog carries out (permissions, GPS, internet).
 */
class LocationStatusMonitor : LocationProblemsViewModel() {
    /**
     * requireNotNull throws when LifecycleManager.instance is null, so the lifecycle manager must
     * exist before this model is built; its context serves every check.
     */
    @JvmField
    val settingsProvider = SettingsSource(requireNotNull(LifecycleManager.instance).getLocalizedContext())

    /**
     * Solved problems in display order. The set is replaced on each recheck, so a problem that
     * breaks again drops out.
     */
    private val done = MutableStateFlow<Set<LocationProblem>>(emptySet())
    /**
     * Only grows, and only through onFixResult.
     */
    private val skipped = MutableStateFlow<Set<LocationProblem>>(emptySet())
    /**
     * True from fixProblem until the next recheck finishes.
     */
    private val fixing = MutableStateFlow(false)

    /**
     * With no replay, an event emitted while nothing collects is not kept. The one-slot buffer
     * lets tryEmit succeed while a collector is busy; a second event before the first is taken is
     * dropped.
     */
    private val permissionEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val settingsEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val refreshEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val dialogEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * combine emits whenever done, skipped or fixing changes. Eagerly starts collecting at once,
     * and the list is empty until the first emission.
     */
    @Suppress("UNCHECKED_CAST")
    private val problems: StateFlow<List<StatusItem>> =
        combine(done, skipped, fixing) { d, s, f -> ProblemStateMapper(this).combine(d, s, f) as List<StatusItem> }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Fixes and reader state changes recheck the problems, so the list follows the reader. */
    private val readerListener = object : LocationUpdateListener {
        override fun onLocationChanged(locationResult: LocationResult) {
            // Before NoLocation is solved, each location update rechecks, so the first fix marks
            // it solved. After that, updates stop causing rechecks.
            if (LocationProblem.NoLocation !in done.value) refresh()
        }

        override fun onStateChanged(readerState: ReaderState) = refresh()
    }

    /**
     * Runs after the property initializers above, so the flows and the listener exist when they
     * are used here.
     */
    init {
        LocationReaderManager.instance?.addChangeListener(readerListener)
        refresh()
    }

    override fun onCleared() {
        LocationReaderManager.instance?.removeChangeListener(readerListener)
        super.onCleared()
    }

    override fun getProblems(): StateFlow<List<StatusItem>> = problems
    override fun getPermissionEvents() = permissionEvents
    override fun getSettingsEvents() = settingsEvents
    override fun getRefreshEvents() = refreshEvents
    override fun getDialogEvents() = dialogEvents

    /** Asks the dialog to fix [locationProblem]; a missing fix just rechecks. */
    override fun fixProblem(locationProblem: LocationProblem) {
        fixing.value = true
        when (locationProblem) {
            // Each problem has its own event flow, so a collector knows which fix is asked; for
            // example, refreshEvents stands for GpsDisabled.
            LocationProblem.NoLocationPermission -> permissionEvents.tryEmit(Unit)
            LocationProblem.NoPreciseLocationPermission -> settingsEvents.tryEmit(Unit)
            LocationProblem.GpsDisabled -> refreshEvents.tryEmit(Unit)
            LocationProblem.NoInternetConnection -> dialogEvents.tryEmit(Unit)
            // The dialog has no fix to run for this one; it only rechecks, which also clears
            // fixing.
            LocationProblem.NoLocation -> refresh()
        }
    }

    /** The outcome of a fix the dialog ran: an optional problem left unsolved is skipped. */
    fun onFixResult(problem: LocationProblem, solved: Boolean) {
        // Only these two problems can be skipped. A declined permission or GPS request leaves its
        // problem listed.
        if (!solved && (problem == LocationProblem.NoPreciseLocationPermission || problem == LocationProblem.NoInternetConnection)) {
            skipped.value = skipped.value + problem
        }
        // Runs in every case, so done follows the new state and fixing is reset.
        refresh()
    }

    override fun refresh() {
        // Calls are not merged; each launch rechecks every problem and writes done.
        viewModelScope.launch { recheckStates(this@LocationStatusMonitor) }
    }

    /** Whether [problem] is solved now. */
    suspend fun checkStateAvailable(problem: LocationProblem): Boolean {
        val context: Context = settingsProvider.context
        fun granted(permission: String) =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        // A BluetoothSource counts as solving both permission problems and GpsDisabled.
        val source = LocationReaderManager.instance?.readerParams?.source
        return when (problem) {
            LocationProblem.NoLocationPermission ->
                source is BluetoothSource || granted(Manifest.permission.ACCESS_COARSE_LOCATION) || granted(Manifest.permission.ACCESS_FINE_LOCATION)
            LocationProblem.NoPreciseLocationPermission -> source is BluetoothSource || granted(Manifest.permission.ACCESS_FINE_LOCATION)
            LocationProblem.GpsDisabled -> {
                // When there is no LocationManager, this returns false before the source is looked
                // at, even for a BluetoothSource.
                val manager = ContextCompat.getSystemService(context, LocationManager::class.java) ?: return false
                // A GpsSource needs the GPS provider itself; any other source only needs location
                // to be switched on.
                source is BluetoothSource || if (source is GpsSource) manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                else LocationManagerCompat.isLocationEnabled(manager)
            }
            LocationProblem.NoInternetConnection -> {
                val manager = ContextCompat.getSystemService(context, ConnectivityManager::class.java) ?: return false
                // No active network, or no capabilities for it, gives false.
                manager.getNetworkCapabilities(manager.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            }
            // Solved once the reader has any last location; with no reader manager it stays
            // unsolved.
            LocationProblem.NoLocation -> LocationReaderManager.instance?.lastLocation != null
        }
    }

    companion object {
        /** The problems in display order. */
        @JvmStatic
        fun supportedStates(): ArrayList<LocationProblem> = arrayListOf(*LocationProblem.values())

        /** Rechecks every problem and publishes the solved set; fixing ends. */
        @JvmStatic
        suspend fun recheckStates(monitor: LocationStatusMonitor) {
            // Checks run one after another in display order, and the LinkedHashSet keeps that
            // order.
            monitor.done.value = supportedStates().filterTo(LinkedHashSet()) { monitor.checkStateAvailable(it) }
            monitor.fixing.value = false
        }
    }
}
