/*
 * Hosts the app's main screen: a toolbar, a side drawer, a bottom tab bar and a frame that shows
 * one of three fragments. The fragments are created once and swapped in place. The drawer and the
 * bottom bar both report taps through onNavigationItemSelected, which passes the id to navigateTo;
 * toolbar items go to navigateTo through onOptionsItemSelected. navigateTo either swaps the
 * fragment, runs a one-off action or opens another app. Marker and save dialog callbacks are
 * passed on to the given listener or to the map fragment.
 */
package com.melralor.gps.area.calculator.main

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.o_2
import androidx.preference.PreferenceManager
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.melralor.gps.area.calculator.R
import com.melralor.gps.area.calculator.application.App
import com.melralor.gps.area.calculator.subscription.SubscriptionActivity
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.util.LinkedHashSet
import ads.AdvertViewer
import ads.AdvertViewerOptions
import base.BaseActivity
import dialogs.BaseDialog
import dialogs.EditMarkerDialog
import dialogs.MarkerDialog
import instances.AdInstances
import kotlinx.coroutines.launch
import links.FragmentActivityWrapper
import map.MapFragment
import save.SaveListener
import saved.SavedFiguresFragment
import settings.SettingsFragment
import utils.getFloatOrNull
import utils.logError
import utils.startActivitySafely

class MainActivity : BaseActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    SaveListener,
    MarkerDialog.MarkerDialogListener,
    EditMarkerDialog.EditMarkerDialogListener,
    NavigationBarView.OnItemSelectedListener,
    o_2 {

    /**
     * The fragment fields are built once per activity instance, so switching tabs reuses the same
     * objects and keeps their state until the activity is recreated.
     */
    private val savedFragment = SavedFiguresFragment()
    private val settingsFragment = SettingsFragment()
    private var currentFragment: Fragment? = null
    private val mapFragment = MapFragment()
    /**
     * Remembers the last tab that switchFragment showed, so onResume can select it again after the
     * SOS tab, which does not switch fragments.
     */
    private var selectedTabId = R.id.tab_maps
    /**
     * Set only by the SOS branch and cleared by the next onResume, so the tab is restored once
     * after returning from the SMS app.
     */
    private var needsTabRestore = false

    private val linkLauncher = FragmentActivityWrapper(this)
    override val logTag: String = "MainActivity"
    override val advertViewer: AdvertViewer

    /**
     * Runs during construction, before onCreate. require throws IllegalArgumentException if the ad
     * library has no configuration, so it must be configured earlier in the process. The registry
     * keeps only a WeakReference, so it does not stop this activity's viewer from being garbage
     * collected.
     */
    init {
        val bannerViewId: Int? = R.id.advertisement_banner
        require(AdvertViewer.configuration != null) {
            "First configure ad library using AdvertViewer.ConfigBuilder in Application.onCreate"
        }
        val viewer = AdvertViewerImpl(this, AdvertViewerOptions(bannerViewId, true, true))
        // keep track of all created ad viewers
        val registry = AdInstances.registry
        registry.instances.add(WeakReference(viewer))
        Log.d(
            "halo_ads_lib",
            arrayOf<Any>("Number of ad instances is ${registry.liveInstances().size}").joinToString(", ")
        )
        advertViewer = viewer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.AppTheme)
        setContentView(R.layout.activity_main)

        // The same listener method serves the drawer, so a bottom tab tap also closes the drawer
        // and goes through navigateTo.
        findViewById<BottomNavigationView>(R.id.bottom_navigation).setOnItemSelectedListener(this)
        // A null tint list makes the bar draw each icon in its own colors instead of one tint
        // color.
        findViewById<BottomNavigationView>(R.id.bottom_navigation).itemIconTintList = null

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.black))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // set color of the navigation drawer icon
        val upArrow = AppCompatResources.getDrawable(this, R.drawable.lite_menu_white)
        upArrow?.let {
            val drawable = DrawableCompat.wrap(it)
            DrawableCompat.setTint(drawable, Color.BLACK)
            supportActionBar?.setHomeAsUpIndicator(drawable)
        }

        findViewById<NavigationView>(R.id.nav_view2).setNavigationItemSelectedListener(this)
        // make the icon of the first navigation item larger
        try {
            // Scales the first bottom tab's icon by 1.5, for example 24 by 24 becomes 36 by 36. A
            // failed cast or a missing view is caught and logged, so the layout still loads.
            val menuView = findViewById<BottomNavigationView>(R.id.bottom_navigation)
                .getChildAt(0) as BottomNavigationMenuView
            val itemView: View = menuView.getChildAt(0).findViewById(R.id.icon)
            val layoutParams = itemView.layoutParams
            layoutParams.height = (layoutParams.height * 1.5).toInt()
            layoutParams.width = (layoutParams.width * 1.5).toInt()
            itemView.layoutParams = layoutParams
        } catch (e: Throwable) {
            logError(e)
        }

        // fill in default values for settings that have not been saved yet
        val defPref = PreferenceManager.getDefaultSharedPreferences(this)
        // Reads each setting with an empty default, so a missing key and a stored empty value are
        // treated alike and both get the fallback below.
        val mappedMsPrefValue = defPref.getString("measurement_system", "")
        val mappedMsqUnitsPrefValue = defPref.getStringSet("metric_square_units", LinkedHashSet<String>())
        val mappedUnitsPrefValue = defPref.getStringSet("metric_units", LinkedHashSet<String>())
        val mappedIsquPrefValue = defPref.getStringSet("imperial_square_units", LinkedHashSet<String>())
        val mappedIuPrefValue = defPref.getStringSet("imperial_units", LinkedHashSet<String>())
        val mappedIntPrefValue = defPref.getString("gps_interval", "")
        val mappedLangPrefValue = defPref.getString("language", "")

        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val editor = prefs.edit()
        editor.putString("measurement_system", if (mappedMsPrefValue == "") "metric" else mappedMsPrefValue)
        // Set equality compares contents, so any empty stored set, or a missing key, is replaced
        // by the full list from resources.
        editor.putStringSet("metric_square_units",
            if(mappedMsqUnitsPrefValue == LinkedHashSet<String>()) resources.getStringArray(R.array.metric_square_units_values).toSet()
                else mappedMsqUnitsPrefValue)
        editor.putStringSet("metric_units",
            if(mappedUnitsPrefValue == LinkedHashSet<String>()) resources.getStringArray(R.array.metric_units_values).toSet()
            else mappedUnitsPrefValue)
        editor.putStringSet("imperial_square_units",
            if(mappedIsquPrefValue == LinkedHashSet<String>()) resources.getStringArray(R.array.imperial_square_units_values).toSet()
            else mappedIsquPrefValue)
        editor.putStringSet("imperial_units",
            if(mappedIuPrefValue == LinkedHashSet<String>()) resources.getStringArray(R.array.imperial_units_values).toSet()
            else mappedIuPrefValue)
        editor.putString("gps_interval", if (mappedIntPrefValue == "") "5" else mappedIntPrefValue)
        editor.putString("language", if (mappedLangPrefValue == "") "EN" else mappedLangPrefValue)
        // commit writes synchronously, so the defaults are in place before any fragment is shown
        // and reads them.
        editor.commit()

        // Setting selectedItemId calls the listener, which loads the matching fragment. This is
        // how the first fragment is shown.
        if (intent.getBooleanExtra("show_history", false)) {
            findViewById<NavigationBarView>(R.id.bottom_navigation).selectedItemId = R.id.tab_saved
        } else {
            findViewById<NavigationBarView>(R.id.bottom_navigation).selectedItemId = R.id.tab_maps
        }
    }

    override fun onResume() {
        super.onResume()

        if (needsTabRestore) {
            needsTabRestore = false
            // Selecting the saved tab again moves the bar's highlight off SOS and reloads that
            // tab's fragment.
            findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = selectedTabId
        }

        // The screen stays on while this activity is in the foreground.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every toolbar item, including the home button (android.R.id.home), goes to navigateTo.
        // Ids with no branch there do nothing.
        this.navigateTo(item.itemId)
        return super.onOptionsItemSelected(item)
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // Returning true below makes the tapped item selected. The coroutine runs on the
        // activity's lifecycle scope, so it is cancelled if the activity is destroyed.
        lifecycleScope.launch(block = UncheckMenuItemTask(menuItem))
        val drawer: DrawerLayout = this.findViewById(R.id.drawer_layout)

        drawer.closeDrawer(GravityCompat.START, true)

        navigateTo(menuItem.itemId)

        return true
    }

    /**
     * The transaction is not added to the back stack, so Back never returns to an earlier
     * fragment; onBackPressed handles it instead.
     */
    fun switchFragment(newFragment: Fragment, navigateTo: Int) {
        App.log("Loading fragment: $newFragment")
        selectedTabId = navigateTo
        currentFragment = newFragment
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.activity_main_frame_layout, newFragment)
        transaction.commit()
    }

    private fun navigateTo(fragmentBtnId: Int) {
        when (fragmentBtnId) {
            R.id.tab_maps -> {
                switchFragment(navigateTo = R.id.tab_maps, newFragment = mapFragment)
                // The map fragment gets its tutorial helper reset each time its tab is chosen,
                // including the first selection from onCreate.
                mapFragment.resetTutorialHelper(this)
            }
            R.id.tab_saved -> {
                switchFragment(navigateTo = R.id.tab_saved, newFragment = savedFragment)
            }
            R.id.tab_settings -> {
                switchFragment(navigateTo = R.id.tab_settings, newFragment = settingsFragment)
            }
            R.id.draw_share -> {
                mapFragment.shareFigure(this)
            }
            R.id.draw_share_app -> {
                linkLauncher.shareApp()
            }
            R.id.draw_more_app -> {
                linkLauncher.moreApps()
            }
            R.id.draw_rate_us -> {
                linkLauncher.rateUs()
            }
            R.id.draw_help -> {
                val prefs = App.getPreferences()
                val editor = prefs.edit()
                editor.putBoolean("show_tutorial", true)
                editor.commit()
                // commit finishes writing before recreate, so the new instance sees show_tutorial
                // as true.
                this.recreate()
            }
            R.id.draw_sub -> {
                startActivity(Intent(this, SubscriptionActivity::class.java))
            }
            R.id.tab_sos -> {
                // The SOS tab never changes the fragment or selectedTabId. It only sends an SMS,
                // so the flag makes onResume select the previous tab again.
                needsTabRestore = true

                // The pattern keeps at most six decimals and drops trailing zeros, so 48.5 prints
                // as "48.5" and -3.25 as "-3.25".
                val formatDec = DecimalFormat("##.######")
                val prefs = PreferenceManager.getDefaultSharedPreferences(this)
                val latitude = getFloatOrNull(prefs, "last_latitude")
                val longitude = getFloatOrNull(prefs, "last_longitude")
                // If no last position has been stored, nothing is sent.
                if (latitude != null && longitude != null) {
                    val location = LatLng(latitude.toDouble(), longitude.toDouble())

                    val msg = getString(R.string.myLocalization) + "\n" +
                            getString(R.string.latitude) + ":" + formatDec.format(location.latitude) + "\n" +
                            getString(R.string.longitude) + ":" + formatDec.format(location.longitude) + "\n" +
                            prefs.getString("message_preference", "")
                    // With no saved number the URI is just "sms:", so the messaging app opens with
                    // the body filled in and no recipient.
                    val phoneNumber = prefs.getString("phone_number_preference", null) ?: ""

                    val sendIntent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:$phoneNumber"))
                    sendIntent.putExtra("sms_body", msg)
                    // The intent is passed to startActivitySafely instead of startActivity.
                    startActivitySafely(sendIntent, this)
                }
            }
            android.R.id.home -> {
                // The empty callback means nothing waits for the interstitial. The drawer opens at
                // once.
                advertViewer.showInterstitial {}
                val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
                drawerLayout.openDrawer(GravityCompat.START, true)
            }
        }
    }

    override fun onMarkerEdited(dialog: BaseDialog?, marker: Marker, setEditMarkerDialogListener: EditMarkerDialog.EditMarkerDialogListener) {
        // The call goes to the listener passed in, not to this activity, so the dialog's caller
        // decides how the edit is applied.
        setEditMarkerDialogListener.onMarkerEdited(dialog, marker, setEditMarkerDialogListener)
    }

    override fun onEditDismissed(dialog: BaseDialog?, setEditMarkerDialogListener: EditMarkerDialog.EditMarkerDialogListener) {
        setEditMarkerDialogListener.onEditDismissed(dialog, setEditMarkerDialogListener)
    }

    override fun onMarkerMoved(dialog: BaseDialog?, lat: Double, lng: Double, marker: Marker, setEditMarkerDialogListener: EditMarkerDialog.EditMarkerDialogListener) {
        setEditMarkerDialogListener.onMarkerMoved(dialog, lat, lng, marker, setEditMarkerDialogListener)
    }

    override fun onDialogDismissed(dialog: BaseDialog?) {
        // no action needed
    }

    override fun onBackPressed() {
        // On the map tab, closing is handed to the tutorial, which calls finish only through the
        // callback. Every other tab finishes the activity directly.
        if (currentFragment == mapFragment) {
            mapFragment.closeOrConfirmCloseTutorial {
                this.finish()
            }
        } else {
            this.finish()
        }
    }

    override fun onNameConfirmed(dialog: BaseDialog?, name: String?) {
        // The name comes from the save dialog and may be null. The map fragment saves its current
        // figure under it.
        mapFragment.saveFigure(name)
    }
}
