/*
 * Keeps a list of recommended apps, loaded from a JSON endpoint and saved in a preference store so
 * it outlives the process. The constructor decodes any stored list into apps. refreshAppsInfo
 * fetches again only when apps is null or the stored load time is at least seven days old. After a
 * fetch it replaces apps, then writes the raw server list and the load time back to the store.
 * Entries whose toAppInfo fails are dropped on both paths.
 */
package app.model

import app.lifecycle.LifecycleManager
import app.mapping.toAppInfo
import app.prefs.PrefKey
import app.prefs.EditablePrefs
import app.prefs.PreferenceStore
import prefs.LoggerFactory as PreferenceStores
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.net.URL
import kotlin.time.Duration.Companion.days
import java.util.Locale

class RecommendationCache {
    /**
     * LifecycleManager.instance must be set before construction, or this line and clientId throw
     * IllegalArgumentException.
     */
    private val dataStore: PreferenceStore = PreferenceStores.create((LifecycleManager.instance ?: throw IllegalArgumentException("Required value was null.")).localizedContext, "recommendation-lib-android")
    /** The recommendation server; the recommendation.baseUrl property points it elsewhere. */
    private val baseUrl: String = System.getProperty("recommendation.baseUrl", "https://apps-catalog.example/api/recommend/android/")
    private val clientId: String = (LifecycleManager.instance ?: throw IllegalArgumentException("Required value was null.")).appId

    /**
     * Ignoring unknown keys lets extra server fields pass, both in cached and in freshly fetched
     * lists.
     */
    @JvmField val json =
        Json(
            from = Json.Default,
            builderAction = {
                ignoreUnknownKeys = true
            }
        )

    /**
     * Null when nothing was stored or the stored string failed to decode; it may be empty if every
     * stored entry failed conversion.
     */
    var apps: ArrayList<AppInfo>?

    init {
        val cachedApps =
            dataStore.snapshot()[cachedAppsKey] as String?
        apps = cachedApps?.let {
            // A corrupt cached string gives null instead of throwing, so apps stays null and the
            // next refresh fetches.
            runCatching { json.decodeFromString(ListSerializer(ApiAppInfo.Companion.serializer()), it) }
                .getOrNull()
                ?.mapNotNull { it.toAppInfo().getOrNull() }
                ?.let { ArrayList(it) }
        }
    }

    @JvmName("fetchAppsInfo")
    suspend fun fetchAppsInfo(): Result<List<ApiAppInfo>> = runCatching {
        // No separator is added, so baseUrl must end with a slash; for client id abc and a French
        // locale the URL is baseUrl + "abc?language=fr&format=json".
        val url =
            "$baseUrl$clientId?language=${Locale.getDefault().language}&format=json"
        // Network and decode errors both end up as a failed Result through runCatching.
        val response = withContext(Dispatchers.IO) { URL(url).readText() }
        json.decodeFromString(
            ListSerializer(ApiAppInfo.Companion.serializer()),
            response
        )
    }

    @JvmName("refreshAppsInfo")
    suspend fun refreshAppsInfo(): Result<Boolean> = runCatching {
        // A cached list younger than cacheDuration is kept
        if (apps != null) {
            val now = Clock.System.now()
            // A missing load date counts as epoch 0, so the cached list is treated as expired.
            val loadDate = dataStore.snapshot()[loadDateKey] as Long? ?: 0L
            // Example: a list loaded 3 days ago is under 7 days, so this returns false without
            // fetching.
            if (now - Instant.fromEpochMilliseconds(loadDate) < cacheDuration) {
                return@runCatching false
            }
        }
        // Rethrowing inside runCatching turns a fetch failure into a failed Result and leaves apps
        // and the store unchanged.
        val loadedApps = fetchAppsInfo().getOrThrow()
        // If every entry fails conversion, this throw keeps the previous apps and stored data.
        val appsInfo = loadedApps
            .mapNotNull { it.toAppInfo().getOrNull() }
            .ifEmpty { throw IllegalArgumentException("Apps info is empty") }
            .also { newApps ->
                Log.d("halo_recommendation", arrayOf<Any>("Loaded new apps info", newApps).joinToString(", "))
            }
        apps = ArrayList(appsInfo)
        // The unconverted server list is stored, so init runs toAppInfo again when it loads.
        dataStore.applyEdits {
            (it as EditablePrefs)[cachedAppsKey] = json.encodeToString(ListSerializer(ApiAppInfo.Companion.serializer()), loadedApps)
        }
        val loadDate = Clock.System.now()
        dataStore.applyEdits {
            (it as EditablePrefs)[loadDateKey] = loadDate.toEpochMilliseconds()
        }
        // True means new data was fetched and stored; false means the cached list was still fresh.
        true
    }

    companion object {
        @JvmField
        val loadDateKey: PrefKey = PrefKey("loadDate")

        @JvmField val cachedAppsKey: PrefKey = PrefKey("cachedAppsInfoV3")
        val cacheDuration = 7.days
    }
}
