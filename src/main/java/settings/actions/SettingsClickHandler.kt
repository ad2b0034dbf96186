/*
 * Routes a tapped settings preference to its action by comparing the preference key with localized
 * key strings, one branch per setting. Before that dispatch, an interstitial ad may be shown for
 * every key except the remove-ads one. Most branches log an analytics event. They then either open
 * an external activity, usually through a chooser, with startActivitySafely, or hand off to a
 * helper held by the fragment, such as routing, wear install, language, ads or the elevation
 * cache. Only the Bluetooth branch starts a new coroutine; the rest run in the caller's coroutine.
 */
package settings.actions

import analytics.Analytics
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import com.quanoria.android.apps.ads.lib.android.main.showInterstitialAdIfNeeded
import com.melralor.gps.area.calculator.ui.settings.SettingsFragment
import extensions.contactSupport
import extensions.localizedString
import extensions.showError
import extensions.startActivitySafely
import kotlinx.coroutines.launch
import com.quanoria.android.apps.ads.lib.android.main.removeAds
import com.quanoria.android.apps.ads.lib.android.main.showPrivacyOptionsForm

/**
 * Must be called from a coroutine. A null preference key matches no branch, so only the ad check
 * runs for it.
 */
suspend fun settingsClickHandler(preference: Preference, fragment: SettingsFragment) {
    // Every setting except "remove ads" may show an interstitial ad first.
    if (preference.key != localizedString(2132018256, fragment)) {
        fragment.advertViewer.showInterstitialAdIfNeeded()
    }
    // Conditions are checked in order, and each localizedString call is evaluated until one
    // matches; a key that matches none does nothing.
    when (preference.key) {
        localizedString(2132018236, fragment) -> {
            Analytics.logEvent("DeviceSettingsClick", emptyMap())
            ExternalIntents(fragment.requireContext())
            // Every external launch in this handler goes through startActivitySafely.
            fragment.startActivitySafely(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
        }
        localizedString(2132018231, fragment) -> {
            Analytics.logEvent("ContactUsClick", emptyMap())
            fragment.contactSupport()
        }
        // launch returns at once, so this handler finishes before the permission request and
        // dialog do, and lifecycleScope cancels that work if the fragment's lifecycle is
        // destroyed.
        localizedString(2132018239, fragment) -> fragment.lifecycleScope.launch {
            showBluetoothDevicesDialog(fragment)
        }
        localizedString(2132018260, fragment) -> {
            Analytics.logEvent("OpenSubscriptionsClick", emptyMap())
            fragment.routing.openSubscriptions("Settings")
        }
        localizedString(2132018251, fragment) -> {
            Analytics.logEvent("MoreAppsClick", emptyMap())
            val externalIntents = ExternalIntents(fragment.requireContext())
            // Every chooser built in this handler uses this same title resource.
            val chooser = externalIntents.context.run {
                val viewIntent = Intent()
                viewIntent.action = "android.intent.action.VIEW"
                viewIntent.data =
                    Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")
                Intent.createChooser(viewIntent, getString(2132017392))
            }
            fragment.startActivitySafely(chooser)
        }
        localizedString(2132018259, fragment) -> {
            Analytics.logEvent("ShareAppClick", emptyMap())
            val externalIntents = ExternalIntents(fragment.requireContext())
            val sendIntent =
                externalIntents.localeProvider.context.run {
                    val gPSAreaCalculator =
                        getString(2132017254) + " " + getString(2132018142)
                    val googlePlay = getString(2132018140)
                    val appName = getString(2132017254)
                    val of = getString(2132018141)
                    val shareUrl =
                        "https://share.example/share-a"
                    val sendText = "$googlePlay $appName $of: $shareUrl"
                    val shareTextIntent = Intent()
                    shareTextIntent.action = "android.intent.action.SEND"
                    shareTextIntent.type = "text/plain"
                    shareTextIntent.putExtra(Intent.EXTRA_SUBJECT, gPSAreaCalculator)
                    shareTextIntent.putExtra(Intent.EXTRA_TEXT, sendText)
                    val shareIntent =
                        Intent.createChooser(shareTextIntent, externalIntents.context.getString(2132017392))
                    shareIntent
                }
            fragment.startActivitySafely(sendIntent)
        }
        localizedString(2132018253, fragment) -> {
            Analytics.logEvent("PrivacyPolicyClick", emptyMap())
            val externalIntents = ExternalIntents(fragment.requireContext())
            val packageIntent = Intent()
            packageIntent.action = "android.intent.action.VIEW"
            packageIntent.data =
                Uri.parse("https://company.example/legal/privacy/app")
            val sharePackageIntent =
                Intent.createChooser(packageIntent, externalIntents.context.getString(2132017392))
            fragment.startActivitySafely(sharePackageIntent)
        }
        localizedString(2132018254, fragment) -> {
            Analytics.logEvent("RateUsClick", emptyMap())
            val externalIntents = ExternalIntents(fragment.requireContext())
            val link = "market://details?id=" + externalIntents.appInfo.packageName
            val marketIntent = Intent()
            marketIntent.action = "android.intent.action.VIEW"
            marketIntent.data = Uri.parse(link)
            fragment.startActivitySafely(Intent.createChooser(marketIntent, externalIntents.context.getString(2132017392)))
        }
        localizedString(2132018244, fragment) -> {
            Analytics.logEvent("InstallAppOnWatchClick", emptyMap())
            fragment.wearInstallHelper.installOnWatch(fragment)
        }
        localizedString(2132018256, fragment) -> {
            Analytics.logEvent("RemoveAdsClick", emptyMap())
            // This is the key excluded from the interstitial check above; onAdsRemoved is handed
            // to removeAds as its callback.
            fragment.advertViewer.removeAds(true) { fragment.onAdsRemoved() }
        }
        // This branch and the next log no analytics event; they differ only in the resources they
        // pass and the trailing integer argument.
        localizedString(2132018257, fragment) -> SettingsFragment.showDialogForKey(
            fragment,
            preference.key,
            localizedString(2132018167, fragment),
            localizedString(2132017868, fragment),
            1
        )
        localizedString(2132018258, fragment) -> SettingsFragment.showDialogForKey(
            fragment,
            preference.key,
            localizedString(2132018168, fragment),
            localizedString(2132018076, fragment),
            3
        )
        localizedString(2132018252, fragment) -> {
            Analytics.logEvent("PrivacyOptionsClick", emptyMap())
            fragment.advertViewer.showPrivacyOptionsForm()
        }
        localizedString(2132018238, fragment) -> {
            Analytics.logEvent("ClearElevationCacheClick", emptyMap())
            // Every tile listed on disk is passed for eviction; only a failed Result is reported,
            // through showError, and success gives no feedback.
            val repository = fragment.locationReader.elevationCache
            val keys = repository.listDiskTiles().keys
            repository.evictTiles(keys).exceptionOrNull()?.let { error ->
                fragment.showError(localizedString(2132018549, fragment), error)
            }
        }
        localizedString(2132018230, fragment) -> {
            Analytics.logEvent("AppLanguageClick", emptyMap())
            fragment.languageManager.showLanguageDialog(fragment)
        }
    }
}
