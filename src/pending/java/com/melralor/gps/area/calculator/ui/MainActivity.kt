package com.melralor.gps.area.calculator.ui

import app.ipc.SafeParcelWriter
import activity.ComponentActivityBase
import adsinit.AdsProvider
import analytics.EventLogger
import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.W
import androidx.lifecycle.e0_2
import androidx.navigation.fragment.NavHostFragment
import appbar.AppBarConfig
import app.appcompat.ActivityRef
import appcompat.CompatDelegate
import appcompat.DecorActionBar
import appcompat.ToolbarBackedActionBar
import app.core.BannerAdHolder
import app.binding.BottomNavToolbarBinding
import callbacks.BannerCallback
import com.melralor.gps.area.calculator.R
import app.render.MeasurementHolder
import components.ServiceComponentProvider
import coroutines.CoroutineLauncher
import databinding.DataBindingBase
import dialogs.DialogUtils
import entrypoint.ActivityEntryPoint
import entrypoint.ComponentStore
import feedback.FeedbackManager
import location.reader.LocationReaderManager
import main.ComponentManagerProvider
import app.ui.store.LaunchStoreJob
import app.ui.store.MainActivityCallback
import app.ui.store.RunReadStoreJob
import app.ui.store.StartStoreJob
import app.ui.store.ToolbarTitleListener
import managers.ActivityComponentManager
import managers.ActivityViewModel
import app.navigation.NavController
import navigationui.MenuItemListener
import app.nav.menu.MenuSelectionListener
import permissions.PermissionHelper
import prefs.PrefsStore
import reflection.NavUiUtils
import savedstate.TaggedDelegateHolder
import selection.NavItemSelectedListener
import splash.SplashScreenCompat31
import state.MeasurementState
import app.support.DataHolder2
import viewmodel.ComponentViewModelFactory
import app.core5.TileCache
import java.lang.ref.WeakReference
import java.util.HashSet
import javax.inject.Inject

/**
 * Hosts the navigation graph, the toolbar-backed action bar, the bottom navigation and a banner
 * ad. It also lazily creates the activity component manager.
 */
class MainActivity : ActivityRef(), ComponentManagerProvider, ServiceComponentProvider {

    private var viewModelHolder: TaggedDelegateHolder? = null

    /**
     * Volatile so the unlocked null check in getActivityComponent sees a fully built manager
     * written by another thread.
     */
    @Volatile
    private var activityComponentManager: ActivityComponentManager? = null

    private val componentManagerLock = Any()

    var injected = false

    @Inject
    lateinit var locationReader: LocationReaderManager

    @Inject
    lateinit var settingsStore: PrefsStore

    @Inject
    lateinit var analytics: EventLogger

    @Inject
    lateinit var permissionHelper: PermissionHelper

    @Inject
    lateinit var feedbackManager: FeedbackManager

    lateinit var viewDB: BottomNavToolbarBinding

    /**
     * Looked up on every access. Valid only after setContentView, and the cast throws if the host
     * fragment is missing or of another type.
     */
    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).e0()

    init {
        // Registered in the constructor so it is in place before onCreate makes the context
        // available.
        addOnContextAvailableListener(MainActivityCallback(this, 0))
    }

    fun setUpViewModel(savedInstanceState: Bundle?) {
        // The only super.onCreate call for this activity, so onCreate must run this exactly once.
        super.onCreate(savedInstanceState)

        if (application is ServiceComponentProvider) {
            // Retained view model that carries the saved state holder across configuration changes
            val retainedManager = getActivityComponent().target as ActivityComponentManager
            val owner = retainedManager.owner
            val factory = ComponentViewModelFactory(2, retainedManager.target as ComponentActivityBase)
            val viewModelProvider = TileCache(owner.getModelStore(), factory, owner.getCreationExtras())
            val modelClass = ActivityViewModel::class
            // Local and anonymous classes have no canonical name, so they cannot form the store
            // key.
            val className = NavUiUtils.canonicalName(modelClass)
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // Uses the same key format as ViewModelProvider's default key, so it resolves to the
            // same retained instance.
            val holder = (viewModelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className,
                modelClass
            ) as ActivityViewModel).savedStateHandleHolder
            viewModelHolder = holder
            // onDestroy clears the delegate, so a recreated activity fills it again here. A
            // delegate that is still present is kept.
            if (holder.delegate == null) {
                holder.delegate = getCreationExtras()
            }
        }
    }

    override fun getComponentManager(): Any {
        return getActivityComponent().getComponentManager()
    }

    override fun getViewModelStore(): e0_2 {
        val defaultFactory = super.getViewModelStore()
        val entryPoint =
            SafeParcelWriter.get(
                this,
                ActivityEntryPoint::class.java
            ) as ActivityEntryPoint
        val viewModelFactory = entryPoint.createViewModelFactory()
        val dataHolder = viewModelFactory.dataHolder as DataHolder2
        val measurementState = viewModelFactory.measurementState as MeasurementState
        return ComponentStore(measurementState, defaultFactory, dataHolder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (if (Build.VERSION.SDK_INT >= 31) SplashScreenCompat31(this) else MeasurementHolder(9, this)).install()

        window.decorView
        // The splash screen is installed first because super.onCreate runs inside this call.
        // Layout inflation follows it.
        setUpViewModel(savedInstanceState)

        val inflatedBinding = DataBindingBase.inflateInternal(
            layoutInflater,
            2131558432,
            null,
            false,
            null
        ) as BottomNavToolbarBinding
        viewDB = inflatedBinding
        setContentView(inflatedBinding.root)

        // Use the layout's toolbar as the support action bar
        val toolbarBinding = viewDB
        val compatDelegate = getDelegate() as CompatDelegate
        // The toolbar replaces the action bar only when the host is an Activity.
        if (compatDelegate.host is Activity) {
            compatDelegate.initWindowDecorActionBar()
            val currentActionBar = compatDelegate.actionBar
            if (currentActionBar is DecorActionBar) {
                throw IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.")
            }
            // The previous action bar and its menu inflater are dropped before the swap, so
            // neither outlives the replacement.
            compatDelegate.menuInflater = null
            currentActionBar?.onDestroy()
            compatDelegate.actionBar = null
            val toolbar = toolbarBinding.toolbar
            // Without a toolbar the menu callback is cleared, leaving no action bar.
            if (toolbar != null) {
                val host = compatDelegate.host
                val toolbarActionBar = ToolbarBackedActionBar(
                    toolbar,
                    if (host is Activity) host.title else compatDelegate.title,
                    compatDelegate.windowCallback
                )
                compatDelegate.actionBar = toolbarActionBar
                compatDelegate.windowCallback.actionBarCallback = toolbarActionBar.menuCallback
                toolbar.setBackInvokedCallbackEnabled(true)
            } else {
                compatDelegate.windowCallback.actionBarCallback = null
            }
            // Rebuilds the options menu against the action bar just installed.
            compatDelegate.invalidateOptionsMenu()
        }

        // Attach a banner to the ad container
        val adsManager = AdsProvider.instance
            ?: throw IllegalArgumentException("Required value was null.")
        val adContainer = viewDB.adContainer
        val bannerManager = adsManager.bannerManager
        val context = adContainer.context
        val hostActivity = DialogUtils.findActivity(context)
            ?: throw IllegalArgumentException("Banner container host activity not found")
        // A banner needs an empty container that no registered banner already uses. Otherwise this
        // throws instead of loading twice.
        if (adContainer.childCount != 0) {
            throw IllegalArgumentException("Banner container has to be empty")
        }
        val banners = bannerManager.banners
        if (banners.any { it.container == adContainer }) {
            throw IllegalArgumentException("Banner container already used")
        }
        val bannerHolder = BannerAdHolder(hostActivity, adContainer, BannerCallback(12, bannerManager))
        // Registered before loading, so the check above rejects this container from now on.
        banners.add(bannerHolder)
        bannerHolder.load()

        // Destinations in this set are treated as top level by AppBarConfig.
        val topLevelDestinationIds = HashSet<Int>()
        topLevelDestinationIds.addAll(
            setOf(
                R.id.dashboardFragment,
                R.id.measurementListFragment,
                R.id.settingsFragment
            )
        )
        val appBarConfiguration = AppBarConfig(topLevelDestinationIds)

        navController.addOnDestinationChangedListener(ToolbarTitleListener())
        navController.addOnDestinationChangedListener(MenuItemListener(this@MainActivity, appBarConfiguration))

        val bottomNavigationView = viewDB.bottomNavigationView
        val bottomNavController = navController
        bottomNavigationView.setOnItemSelectedListener(NavItemSelectedListener(2, bottomNavController))
        // Held weakly so the controller's listener does not keep the view alive after the activity
        // goes away.
        val weakReference = WeakReference(bottomNavigationView)
        bottomNavController.addOnDestinationChangedListener(MenuSelectionListener(weakReference, bottomNavController))

        // Set after the navigation listener, so this one is the selection listener in effect.
        viewDB.bottomNavigationView.setOnItemSelectedListener(NavItemSelectedListener(1, this))

        // All three jobs are launched independently, so none of them waits for another.
        CoroutineLauncher.launch(W.f(this), null, LaunchStoreJob(this, null), 3)
        CoroutineLauncher.launch(W.f(this), null, StartStoreJob(this, null), 3)
        CoroutineLauncher.launch(W.f(this), null, RunReadStoreJob(this, null), 3)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModelHolder?.delegate = null
    }

    override fun onResume() {
        super.onResume()
        // Updates are resumed on every resume. Nothing in this class pauses them.
        locationReader.resumeUpdates()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up behaves exactly like Back, including any registered back callbacks.
        getOnBackPressedDispatcher().onBackPressed()
        return false
    }

    /**
     * Double-checked locking, so at most one manager is created even under concurrent calls.
     */
    fun getActivityComponent(): ActivityComponentManager {
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    companion object {
        @JvmField
        val DEFAULT_STATE = 0
    }
}
