/*
 * Gathers unrelated callbacks in one class whose integer kind picks a branch in the methods that
 * have more than one behaviour. It turns settings JSON into a TrackPoint, trims repeated cycles
 * out of stack traces, weighs local against remote module versions, and logs profile-install
 * results. It also obtains a Location over a binder and puts it into a task source, formats
 * coordinates and bearings, places a tab indicator between two tabs, wraps binders in typed
 * interfaces and sizes card padding from shadow sizes. Instance methods keep no mutable state
 * besides kind. The companion holds static helpers, two preset instances and two nullable slots.
 */
package app.core6

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.IBinder
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.anim.Interpolation
import app.cache.ItemCache
import app.card.CardFrame
import app.card.RoundRectBackground
import app.card.ShadowPadding
import app.trace2.StackTraceFilter
import maps.internal.listeners.LocationUtils
import app.core4.LoadCallback
import lanretor.ConfigEntry
import lanretor.EntryConsumer
import app.fused.LocationCallbackBinder
import app.fused.LocationClient
import app.fused.LocationReceiver
import app.fused.LocationServiceProxy
import app.fused.ParcelCodec
import coordinates.CoordinateFormatter
import app.ipc.MeasurementManager
import app.ipc.MeasurementManagerProxy
import app.ipc.MeasurementManagerStub
import app.ipc.RewardedAdCreatorProxy
import app.location.model.LatLng2
import app.location.model.LatLng3
import app.logging.Logger
import app.modules.VersionResult
import app.modules.VersionSelector
import app.modules.VersionSource
import app.profile.ProfileListener
import app.query.LocationQuery
import app.remote.ResultListener
import app.settings.ResponseParser
import app.settings.Toggles
import app.settings.TrackPoint
import app.photo.Delegate
import app.spec.Checks
import app.spec.SpecDefaults
import app.spec.SpecHolder
import app.spec.Supplier
import app.tabs.TabItemView
import app.tasks.PairConsumer
import app.tasks5.TaskResultReader
import com.google.android.gms.tasks.TaskCompletionSource as TaskSource
import com.google.android.material.internal.ViewUtils as DisplayUnits
import app.util2.AppHelper
import com.melralor.gps.area.calculator.R
import com.google.android.gms.internal.measurement.R1_2
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import java.io.Serializable
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * kind is the only per-instance value. 13 switches selectVersion to remote-first, 28 switches
 * format to LocationUtils, and 17 switches asInterface to the measurement manager. Every other
 * value takes the else branch of each method.
 */
open class TypedHelper(@JvmField val kind: Int) : ResponseParser, StackTraceFilter, ProfileListener, VersionSelector, LoadCallback, ResultListener, EntryConsumer, Supplier, PairConsumer, TaskResultReader, CoordinateFormatter {
    /**
     * True only for instances of the MeasurementState subtype, whatever their kind; subclasses may
     * override it since it is open.
     */
    open fun isSpecialKind(): Boolean = this is MeasurementState

    /**
     * The preference must be a ListPreference, or the cast throws. A null or empty entry shows the
     * not_set string, so the summary is never blank.
     */
    override fun getSummaryText(preference: Preference): CharSequence {
        val listPreference = preference as ListPreference
        val value: CharSequence
        if (TextUtils.isEmpty(listPreference.entry)) {
            value = listPreference.context.getString(R.string.not_set)
        } else {
            value = listPreference.entry!!
        }
        return value
    }

    @Throws(JSONException::class)
    override fun parse(appHelper: AppHelper, json: JSONObject): TrackPoint {
        json.optInt("settings_version", 0)
        // cache_duration is in seconds (default 3600). It is used only when expires_at is absent,
        // to compute an expiry relative to now.
        val cacheDuration = json.optInt("cache_duration", 3600)
        val uploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val backoffStepSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        val maxCustomExceptionEvents: Int
        // A missing session object falls back to an empty JSONObject, so
        // max_custom_exception_events still resolves to its default of 8.
        if (json.has("session")) {
            maxCustomExceptionEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8)
        } else {
            maxCustomExceptionEvents = JSONObject().optInt("max_custom_exception_events", 8)
        }
        val logger = Logger(maxCustomExceptionEvents, 1)
        // getJSONObject throws JSONException when features is missing, so that key is required
        // while the others have defaults.
        val jsonObject = json.getJSONObject("features")
        val collectReports = jsonObject.optBoolean("collect_reports", true)
        val collectAnrs = jsonObject.optBoolean("collect_anrs", false)
        val collectBuildIds = jsonObject.optBoolean("collect_build_ids", false)
        val settings = Toggles(collectReports, collectAnrs, collectBuildIds)
        val expiresAt: Long
        // An explicit expires_at wins. Otherwise the expiry is now plus the cache duration in
        // milliseconds, e.g. 3600 s gives now + 3,600,000 ms.
        if (json.has("expires_at")) {
            expiresAt = json.optLong("expires_at")
        } else {
            expiresAt = System.currentTimeMillis() + cacheDuration.toLong() * 1000
        }
        return TrackPoint(expiresAt, logger, settings, uploadRatePerMinute, backoffBase, backoffStepSeconds)
    }

    /**
     * Copies the trace while collapsing back-to-back repeats of a cycle. When an element reappears
     * after a gap of patternLen and the next patternLen elements match the earlier run, that run
     * is a loop. Copies of it are appended only while the counter ni stays below 10, and the scan
     * jumps past it. E.g. [a,b,a,b,a,b,c]: a and b are copied, then each later a starts a matching
     * run of 2 that is copied (ni 2, then 3), and c is copied; the result holds all 7 elements.
     */
    override fun filter(stackTrace: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // 从前往后扫描, 缓存元素和它们最近出现的下标
        val result = arrayOfNulls<StackTraceElement>(stackTrace.size)
        val seen = HashMap<StackTraceElement?, Int>()
        var ri = 0
        // ni counts how many copies of the current cycle have been kept; a non-loop element resets
        // it to 1.
        var ni = 1
        var input = 0
        while (input < stackTrace.size) {
            var newIdx = input
            val element = stackTrace[input]
            val lastSeen = seen[element]
            // 先前看过
            var isLoop = false
            var patternLen = 0
            if (lastSeen != null) {
                patternLen = input - lastSeen
                // 向前看patternLen长度
                // 如果还是相同，则出现了一个长度为2*patternLen的循环
                if (input + patternLen <= stackTrace.size) {
                    isLoop = true
                    for (i in 0 until patternLen) {
                        if (stackTrace[lastSeen + i] != stackTrace[input + i]) {
                            // 查找失败
                            isLoop = false
                            break
                        }
                    }
                }
            }
            // Once ni reaches 10, further repeats are skipped rather than copied, which is what
            // shrinks runaway recursion traces.
            if (isLoop) {
                // 同一片段最多保留10次
                if (ni < 10) {
                    System.arraycopy(stackTrace, input, result, ri, patternLen)
                    ri += patternLen
                    ni++
                }
                // 搜索成功，跳过一个循环(patternLen)
                newIdx = input + patternLen - 1
            } else {
                result[ri] = element
                ri++
                ni = 1
            }
            // Only the first element of a skipped run gets its index refreshed; elements inside
            // the run keep their older index.
            seen[element] = input
            input = newIdx + 1
        }
        val filtered = arrayOfNulls<StackTraceElement>(ri)
        System.arraycopy(result, 0, filtered, 0, ri)
        // When nothing was dropped (including an empty input), the original array is returned
        // instead of the copy.
        return if (ri < stackTrace.size) filtered else stackTrace
    }

    /**
     * Fills a VersionResult whose selection is 1 for remote, -1 for local or 0 for neither.
     */
    override fun selectVersion(context: Context, moduleName: String, callback: VersionSource): VersionResult {
        when (kind) {
            // Kind 13 prefers remote: a nonzero remote version wins outright. Local is queried
            // only when remote is 0, and if both are 0 selection is left untouched.
            13 -> {
                val versionResult = VersionResult()
                versionResult.remoteVersion = callback.getRemoteVersion(context, moduleName, true)
                if (versionResult.remoteVersion != 0) {
                    versionResult.selection = 1
                } else {
                    versionResult.localVersion = callback.getLocalVersion(context, moduleName)
                    if (versionResult.localVersion != 0) {
                        versionResult.selection = -1
                    }
                }
                return versionResult
            }
            else -> {
                val versionResult = VersionResult()
                // The default path queries local first. The remote lookup gets true only when
                // there is no local version.
                versionResult.localVersion = callback.getLocalVersion(context, moduleName)
                if (versionResult.localVersion != 0) {
                    versionResult.remoteVersion = callback.getRemoteVersion(context, moduleName, false)
                } else {
                    versionResult.remoteVersion = callback.getRemoteVersion(context, moduleName, true)
                }
                val localVersion = versionResult.localVersion
                if (localVersion == 0 && versionResult.remoteVersion == 0) {
                    versionResult.selection = 0
                    return versionResult
                }
                // Ties go to local, e.g. local 5 and remote 5 give -1, while local 3 and remote 5
                // give 1.
                versionResult.selection = if (localVersion >= versionResult.remoteVersion) -1 else 1
                return versionResult
            }
        }
    }

    override fun onFailure() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onResult(resultCode: Int, extra: Serializable?) {
        // Codes not listed below (such as 9) leave the message empty but are still logged.
        var resultMessage = ""
        when (resultCode) {
            2 -> {
                resultMessage = "RESULT_ALREADY_INSTALLED"
            }
            6 -> {
                resultMessage = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }
            11 -> {
                resultMessage = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }
            5 -> {
                resultMessage = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }
            10 -> {
                resultMessage = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }
            1 -> {
                resultMessage = "RESULT_INSTALL_SUCCESS"
            }
            7 -> {
                resultMessage = "RESULT_IO_EXCEPTION"
            }
            4 -> {
                resultMessage = "RESULT_NOT_WRITABLE"
            }
            8 -> {
                resultMessage = "RESULT_PARSE_EXCEPTION"
            }
            3 -> {
                resultMessage = "RESULT_UNSUPPORTED_ART_VERSION"
            }
        }

        // Codes 7, 8 and 6 are logged as errors with extra attached. For these codes extra must be
        // null or a Throwable, or the cast throws.
        if (resultCode != 7 &&
            resultCode != 8 &&
            resultCode != 6) {
            Log.d("ProfileInstaller", resultMessage)
        } else {
            Log.e("ProfileInstaller", resultMessage, extra as Throwable?)
        }
    }

    /**
     * Tries three ways, in order, to get a Location into the task source. First is transaction 90
     * with a LocationReceiver, when the location_updates_with_callback feature has version 1 or
     * higher. Next is transaction 82 with the callback binder written directly, when
     * get_last_location_with_request qualifies. The first two hand the task source to a
     * LocationCallbackBinder and return at once.
     */
    override fun accept(clientObject: Any?, sourceObject: Any?) {
        val taskCompletionSource = sourceObject as TaskSource<Location>
        val event = clientObject as LocationClient
        val baseData = LocationQuery(Long.MAX_VALUE, 0, false, null)
        val updateFeatures = event.getAvailableFeatures()
        if (updateFeatures != null) {
            val feature = updateFeatures.firstOrNull { it.name == "location_updates_with_callback" }
            if (feature != null && feature.getVersion() >= 1L) {
                val service = event.getService() as LocationServiceProxy
                val callback = LocationCallbackBinder(1, taskCompletionSource)
                val receiver = LocationReceiver(4, null, callback, null, null)
                val data = service.obtainParcel()
                ParcelCodec.writeTyped(data, baseData)
                ParcelCodec.writeTyped(data, receiver)
                service.sendTransaction(data, 90)
                return
            }
        }

        val requestFeatures = event.getAvailableFeatures()
        if (requestFeatures != null) {
            val feature = requestFeatures.firstOrNull { it.name == "get_last_location_with_request" }
            if (feature != null && feature.getVersion() >= 1L) {
                val service = event.getService() as LocationServiceProxy
                val callback = LocationCallbackBinder(1, taskCompletionSource)
                val data = service.obtainParcel()
                ParcelCodec.writeTyped(data, baseData)
                data.writeStrongBinder(callback)
                service.sendTransaction(data, 82)
                return
            }
        }

        // Fallback: a blocking transact with code 7. Its reply is read here and the task source is
        // completed directly.
        val binderSync = event.getService() as LocationServiceProxy
        val dataSync = binderSync.obtainParcel()
        val resultSync = Parcel.obtain()
        // The request parcel is recycled in every case. The reply parcel is recycled before
        // rethrowing on failure, or after the Location is read on success.
        try {
            binderSync.remote.transact(7, dataSync, resultSync, 0)
            resultSync.readException()
        } catch (e: RuntimeException) {
            resultSync.recycle()
            throw e
        } finally {
            dataSync.recycle()
        }
        val result = ParcelCodec.readTyped(resultSync, Location.CREATOR) as Location?
        resultSync.recycle()
        taskCompletionSource.setResult(result)
    }

    override fun accept(entry: ConfigEntry) {
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=" + entry.value)
    }

    /**
     * Kind 28 defers to LocationUtils. Other kinds give hemisphere plus degrees and minutes, e.g.
     * latitude -33.5 gives "S 33°30'".
     */
    override fun format(location: LatLng2): LatLng3 {
        when (kind) {
            28 -> {
                return LatLng3(
                    LocationUtils.formatCoordinate(location.latitude),
                    LocationUtils.formatCoordinate(location.longitude)
                )
            }
            else -> {
                val pointLat = splitDegrees(abs(location.latitude))
                val pointLon = splitDegrees(abs(location.longitude))
                val latDegrees = pointLat.first
                val latMinutes = pointLat.second
                // The comparisons are strict, so exactly 0.0 is labelled S for latitude and W for
                // longitude.
                val dirLat = if (location.latitude > 0.0) 'N' else 'S'
                val lonDegrees = pointLon.first
                val dirLon = if (location.longitude > 0.0) 'E' else 'W'
                val lonMinutes = pointLon.second
                return LatLng3("${dirLat} ${latDegrees}°${latMinutes}\'", "${dirLon} ${lonDegrees}°${lonMinutes}\'")
            }
        }
    }

    /**
     * Moves the indicator horizontally between the bounds of view1 and view2 by fraction. The
     * drawable keeps its current top and bottom, so only the horizontal span animates.
     */
    open fun setIndicatorBounds(
        tabLayout: TabLayout,
        view1: View?,
        view2: View?,
        fraction: Float,
        drawable: Drawable
    ) {
        val viewBound1 = getViewBounds(tabLayout, view1)
        val viewBound2 = getViewBounds(tabLayout, view2)
        drawable.setBounds(
            Interpolation.lerp(fraction, viewBound1.left.toInt(), viewBound2.left.toInt()),
            drawable.getBounds().top,
            Interpolation.lerp(fraction, viewBound1.right.toInt(), viewBound2.right.toInt()),
            drawable.getBounds().bottom
        )
    }

    /**
     * Always yields null for any task, including null.
     */
    override fun readTaskResult(task: Task<*>?): Any? {
        return null
    }

    /**
     * A null binder gives null. A binder in the same process that already carries the matching
     * interface is returned as is. Otherwise it is wrapped in a proxy that talks to it over IPC
     * using the descriptor string.
     */
    override fun asInterface(iBinder: IBinder?): Any? {
        when (kind) {
            17 -> {
                val stubCode = MeasurementManagerStub.interfaceCode;
                return if (iBinder == null) {
                    null;
                } else {
                    val queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.measurement.IMeasurementManager");
                    if (queryLocalInterface is MeasurementManager) {
                        queryLocalInterface;
                    } else {
                        MeasurementManagerProxy(iBinder, "com.google.android.gms.ads.measurement.IMeasurementManager", 0);
                    }
                }
            }
            else -> {
                return if (iBinder == null) {
                    null;
                } else {
                    val queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator");
                    if (queryLocalInterface is RewardedAdCreatorProxy) {
                        queryLocalInterface;
                    } else {
                        RewardedAdCreatorProxy(iBinder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator", 0);
                    }
                }
            }
        }
    }

    /**
     * Base behaviour draws a straight segment to (endX, 0) on the target; it is open for
     * subclasses to replace.
     */
    open fun applyCornerRadius(endX: Float, centerX: Float, fraction: Float, target: IntPairValue) {
        target.lineTo(endX, 0f)
    }

    /**
     * The base factor 1 leaves sizes unchanged whatever the inputs.
     */
    open fun getScaleFactor(first: Float, second: Float): Float {
        return 1f
    }

    /**
     * also hands SpecDefaults.DEFAULT to Checks.verify first and then passes that same object on
     * to SpecHolder.
     */
    override fun createSpec() = SpecHolder(SpecDefaults.DEFAULT.also { Checks.verify(it) })

    /**
     * The save runs on the IO dispatcher. getOrThrow rethrows its failure so that the outer
     * runCatching turns it into a failed Result instead of throwing to the caller.
     */
    open suspend fun loadBitmapUri(bitmap: Bitmap): Result<Uri> = runCatching {
        withContext(Dispatchers.IO) {
            Delegate().saveBitmap(bitmap).getOrThrow()
        }
    }

    open fun updateCardPadding(cardDelegate: R1_2, padding: Float) {
        val background = cardDelegate.b as RoundRectBackground
        val useCompatPadding = (cardDelegate.c as CardFrame).getUseCompatPadding()
        val preventCornerOverlap = (cardDelegate.c as CardFrame).getPreventCornerOverlap()
        // The background is updated and redrawn only when padding or either flag changed, avoiding
        // needless invalidation on repeated calls.
        if (padding != background.padding || background.useCompatPadding != useCompatPadding || background.preventCornerOverlap != preventCornerOverlap) {
            background.padding = padding
            background.useCompatPadding = useCompatPadding
            background.preventCornerOverlap = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Without compat padding, v receives four zeros and no shadow padding is computed.
        if (!(cardDelegate.c as CardFrame).getUseCompatPadding()) {
            cardDelegate.v(0, 0, 0, 0)
            return
        }
        val currentBackground = cardDelegate.b as RoundRectBackground
        val currentPadding = currentBackground.padding
        val radius = currentBackground.radius
        // Fractional shadow padding is rounded up so the shadow is never clipped, e.g. 4.2 becomes
        // 5. The same horizontal and vertical values are used on both opposite sides.
        val horizontal = Math.ceil(
            ShadowPadding.horizontalPadding(
                currentPadding,
                radius,
                (cardDelegate.c as CardFrame).getPreventCornerOverlap()
            ).toDouble()
        ).toInt()
        val vertical = Math.ceil(
            ShadowPadding.verticalPadding(
                currentPadding,
                radius,
                (cardDelegate.c as CardFrame).getPreventCornerOverlap()
            ).toDouble()
        ).toInt()
        cardDelegate.v(horizontal, vertical, horizontal, vertical)
    }

    companion object {
        @JvmStatic
        fun getViewBounds(tabLayout: TabLayout, view: View?): RectF {
            // A null view gives an all-zero rectangle.
            if (view == null) {
                return RectF()
            }

            // When the indicator is not full width, it is centred on the tab's content. Its width
            // is at least 24 dp, e.g. 48 px at density 2, so 10 px of content centred at x 100
            // spans 76 to 124. Integer halving drops a pixel on odd widths.
            if (!tabLayout.isTabIndicatorFullWidth && view is TabItemView) {

                val rawWidth = view.getContentWidth()
                val rawHeight = view.getContentHeight()
                val minContentWidth = DisplayUnits.dpToPx(view.context, 24).toInt()
                val contentWidth = if (rawWidth < minContentWidth) minContentWidth else rawWidth
                val centerXWithOffset = (view.right + view.left) / 2
                val centerYWithOffset = (view.bottom + view.top) / 2
                val halfr = contentWidth / 2
                val top = centerYWithOffset - rawHeight / 2
                val bottom = centerXWithOffset / 2 + centerYWithOffset
                return RectF(
                    (centerXWithOffset - halfr).toFloat(),
                    top.toFloat(),
                    (halfr + centerXWithOffset).toFloat(),
                    bottom.toFloat()
                )
            }

            // Full-width indicators, and views that are not TabItemView, use the view's own edges.
            val left = view.left
            val top = view.top
            val right = view.right
            val bottom = view.bottom
            return RectF(
                left.toFloat(),
                top.toFloat(),
                right.toFloat(),
                bottom.toFloat()
            )
        }

        @JvmField
        val DEFAULT_KIND: TypedHelper = TypedHelper(24)
        @JvmField
        val ALTERNATE_KIND: TypedHelper = TypedHelper(25)

        /**
         * Location.convert with FORMAT_MINUTES gives text like "33:30" that is split at the colon.
         * Commas are turned into dots because the formatted minutes can use a locale decimal
         * comma. The input must be non-negative, which is why format passes abs values.
         */
        @JvmStatic
        fun splitDegrees(degrees: Double): Pair<String, String> {
            val s = Location.convert(degrees, Location.FORMAT_MINUTES)
            val parts = s.split(":")

            val cleaned = parts.map { it.replace(",", ".") }

            val degreesPart = cleaned[0]
            val minutesPart = cleaned[1]

            return Pair(degreesPart, minutesPart)
        }

        @JvmStatic
        fun formatBearing(bearing: Int, direction: Boolean): String {
            if (!direction) {
                return "$bearing°"
            }
            var str: String
            // N is the fallback branch, so it covers 337 to 359 and 0 to 22, and also any negative
            // value or any value of 360 and above.
            str = if (23 <= bearing && bearing < 67) {
                "NE"
            } else if (67 <= bearing && bearing < 113) {
                "E"
            } else if (113 <= bearing && bearing < 157) {
                "SE"
            } else if (157 <= bearing && bearing < 203) {
                "S"
            } else if (203 <= bearing && bearing < 247) {
                "SW"
            } else if (247 <= bearing && bearing < 293) {
                "W"
            } else if (293 <= bearing && bearing < 337) {
                "NW"
            } else {
                "N"
            }
            return "$bearing° $str"
        }

        @JvmField
        var sharedInstance: TypedHelper? = null
        @JvmField
        var fallbackInstance: TypedHelper? = null

        /**
         * 创建从(startX, startY)到(endX, endY)的直线path
         */
        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }
    }

    /**
     * Builds an instance of kind 19; only the kind is kept.
     */
    constructor(itemCache: ItemCache) : this(19)
}
