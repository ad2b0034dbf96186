/*
 * Hosts the app's screen. It installs the splash screen, inflates the bottom-navigation layout,
 * registers and loads a banner ad in its container, and connects the toolbar and bottom bar to the
 * navigation host. The activity component is created lazily and shared, and both the saved-state
 * holder and the view model factory come from it. onCreate reaches super.onCreate only through
 * setUpViewModel, after installSplashScreen. Three store jobs are started last, tied to the
 * activity's lifecycle.
 */
package com.melralor.gps.area.calculator.ui

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.ads2.AdsManager
import com.google.android.material.navigation.NavigationBarView
import app.binding.BottomNavToolbarBinding
import app.core.BannerAdHolder
import app.features.FeatureLambda

import app.dynamiclink.AnalyticsEvents
import app.feedback.FeedbackStore
import app.nav.menu.MenuSelectionListener
import app.prefs.PrefsStore
import app.shared.SharedState
import app.ui.store.LaunchStoreJob
import app.ui.store.MainActivityCallback
import app.ui.store.RunReadStoreJob
import app.ui.store.StartStoreJob
import app.ui.store.ToolbarTitleListener
import app.viewmodel.ViewModelHost
import com.melralor.gps.area.calculator.R
import components.ServiceComponentProvider
import dialogs.DialogUtils
import entrypoint.ComponentStore
import location.reader.LocationReaderManager
import main.ComponentManagerProvider
import managers.ActivityComponentManager
import permissions.LocationPermissionHandler
import radar.RadarInstances
import savedstate.TaggedDelegateHolder
import java.lang.ref.WeakReference
import java.util.HashSet
import javax.inject.Inject
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity(), ComponentManagerProvider, ServiceComponentProvider {

    /**
     * Set only when the application is a ServiceComponentProvider; otherwise it stays null and the
     * clear in onDestroy is skipped.
     */
    private var viewModelHolder: TaggedDelegateHolder? = null

    @Volatile
    private var activityComponentManager: ActivityComponentManager? = null

    private val componentManagerLock = Any()

    var injected = false

    @Inject
    lateinit var locationReader: LocationReaderManager

    @Inject
    lateinit var settingsStore: PrefsStore

    @Inject
    lateinit var analytics: AnalyticsEvents

    /** The location permission request App's start listener and the map's tasks ask through. */
    @Inject
    lateinit var locationPermissionHandler: LocationPermissionHandler

    @Inject
    lateinit var feedbackManager: FeedbackStore

    /** The compass and terrain libraries' shared instances; StoreObserverJob hands them the units. */
    @Inject
    lateinit var gpsCompass: SharedState

    @Inject
    lateinit var terrainRadar: RadarInstances

    lateinit var viewDB: BottomNavToolbarBinding

    /**
     * This is looked up again on every access and not cached; the unchecked cast throws if
     * nav_host_fragment is absent or is another fragment type.
     */
    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    init {
        // Registered in the constructor so the callback runs when the context becomes available,
        // which AndroidX dispatches from within super.onCreate, before the rest of onCreate.
        addOnContextAvailableListener(MainActivityCallback(this, 0))
    }

    fun setUpViewModel(savedInstanceState: Bundle?) {
        // This is the only super.onCreate call. onCreate delegates here, so this method must run
        // once per onCreate and after installSplashScreen.
        super.onCreate(savedInstanceState)

        if (application is ServiceComponentProvider) {
            // Retained view model that carries the saved state holder across configuration changes
            val holder = getActivityComponent().retainedViewModel().savedStateHandleHolder
            viewModelHolder = holder
            // Set only when empty, so a holder retained across a configuration change keeps the
            // extras from its first creation.
            if (holder.delegate == null) {
                holder.delegate = defaultViewModelCreationExtras
            }
        }
    }

    override fun getComponentManager(): Any {
        return getActivityComponent().getComponentManager()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // Built on every read. The default factory is passed to ComponentStore together with
            // the view model keys and component builder taken from the activity component's entry
            // point.
            val defaultFactory = super.defaultViewModelProviderFactory
            val entryPoint = getComponentManager() as ViewModelHost
            val viewModelFactory = entryPoint.viewModelFactory()
            val dataHolder = viewModelFactory.viewModelKeys
            val measurementState = viewModelFactory.componentBuilder
            return ComponentStore(measurementState, defaultFactory, dataHolder)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires this to come before super.onCreate, which is reached
        // through setUpViewModel.
        installSplashScreen()

        window.decorView
        setUpViewModel(savedInstanceState)

        val inflatedBinding = k0.g_2.f(layoutInflater, R.layout.activity_main, null, false, null) as BottomNavToolbarBinding
        viewDB = inflatedBinding
        setContentView(inflatedBinding.getRoot())

        // Use the layout's toolbar as the support action bar
        val toolbarBinding = viewDB
        // The layout's toolbar replaces the window's action bar (the theme has none).
        setSupportActionBar(toolbarBinding.toolbar)

        // Attach a banner to the ad container
        val adsManager = AdsManager.adController
            ?: throw IllegalArgumentException("Required value was null.")
        val adContainer: RelativeLayout = viewDB.relativeLayout
        val bannerManager = adsManager.adsTracker
        val context = adContainer.context
        val hostActivity = DialogUtils.findActivity(context)
            ?: throw IllegalArgumentException("Banner container host activity not found")
        // The container must be empty and must not belong to any registered BannerAdHolder. Either
        // violation throws IllegalArgumentException and aborts onCreate.
        if (adContainer.childCount != 0) {
            throw IllegalArgumentException("Banner container has to be empty")
        }
        val banners = bannerManager.locales
        if (banners.any { (it as BannerAdHolder).containerView == adContainer }) {
            throw IllegalArgumentException("Banner container already used")
        }
        val bannerHolder = BannerAdHolder(hostActivity as AppCompatActivity, adContainer, FeatureLambda(12, bannerManager))
        // Registered before loadBanner, so the duplicate check above finds this container on any
        // later attempt to reuse it.
        banners.add(bannerHolder)
        bannerHolder.loadBanner()

        // On these three destinations the toolbar shows no Up arrow; deeper screens get one.
        val topLevelDestinationIds = HashSet<Int>()
        topLevelDestinationIds.addAll(
            setOf(
                R.id.dashboardFragment,
                R.id.measurementListFragment,
                R.id.settingsFragment
            )
        )
        val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinationIds).build()

        navController.addOnDestinationChangedListener(ToolbarTitleListener())
        NavigationUI.setupActionBarWithNavController(this@MainActivity, navController, appBarConfiguration)

        val bottomNavigationView = viewDB.bottomNavigation
        val bottomNavController = navController
        // Tapping an item navigates to the destination with the same ID, and the returned Boolean
        // tells the bar whether to mark the item selected.
        bottomNavigationView.setOnItemSelectedListener { item -> NavigationUI.onNavDestinationSelected(item, bottomNavController) }
        // The listener held by the NavController references the bar only weakly, so that listener
        // alone does not keep the bar from being collected.
        val weakReference = WeakReference<NavigationBarView>(bottomNavigationView)
        bottomNavController.addOnDestinationChangedListener(MenuSelectionListener(weakReference, bottomNavController))


        // All three run in lifecycleScope and are cancelled when the activity is destroyed. They
        // start in this order.
        lifecycleScope.launch { LaunchStoreJob(this@MainActivity) }
        lifecycleScope.launch { StartStoreJob(this@MainActivity) }
        lifecycleScope.launch { RunReadStoreJob(this@MainActivity) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the extras kept in the retained holder when the activity goes away.
        viewModelHolder?.delegate = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so the reader state is
        // refreshed each time the screen returns to the foreground.
        locationReader.updateReaderState()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up is handled exactly like Back, so the back dispatcher's callbacks decide the
        // destination; false reports that this method did no Up navigation itself.
        onBackPressedDispatcher.onBackPressed()
        return false
    }

    fun getActivityComponent(): ActivityComponentManager {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        // Non-null here because every path above leaves the field assigned.
        return activityComponentManager!!
    }

    companion object {
        @JvmField
        val DEFAULT_STATE = 0
    }
}
