/*
 * Packs several unrelated roles into one class: a numeric kind, set by the chosen constructor,
 * decides what the three untyped slots first, second and third hold and which branch the shared
 * overrides take. Each method casts those slots to the types its own role stored, so a method must
 * be paired with the constructor of that role. Data enters through a constructor or a setter, sits
 * in the slots, and leaves through a builder, a callback to a listener, a preference write or a
 * formatted string. The companion's parser reads a raw HTTP request from a stream and returns a
 * kind-2 TileCache, whose string form the kind-2 branch of toString prints.
 */
package app.core5

import ads.bridge.HttpHeader
import ads.bridge.HttpRequestLine
import ads.bridge.RequestParseException
import ads.bridge.TileRequestExtra
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IInterface
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.elevation.ElevationViewModel
import app.elevation2.DownloadCoroutine
import app.elevation2.FetchTileCoroutine
import app.elevation2.UnpackTileCoroutine
import app.location.model.LatLngTile
import app.location.model.coordinateLabel
import app.location.model.latitudeLabel
import app.location3.DownloadListener
import app.main.AppContextHolder
import app.tutorials.AllDirectoriesTask
import app.tutorials.DirectoryTask
import app.tutorials.EntriesTask
import com.bytedance.sdk.component.Sg.YFl.EH
import com.google.android.gms.maps.MapView
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Arrays
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import kotlin.reflect.KClass
import kotlin.time.TimeSource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The roles R8 merged into [TileCache] that no job of the app calls (ad mediation callbacks, HTTP
 * request parsing, ConstraintLayout measuring, lifecycle dispatch, transport and remote-config
 * builders, the tutorials file store). Kept apart so TileCache builds with the elevation tile
 * cache; this file stays out of the build (src/pending).
 */
class TileCacheRest : Flow<Any?>, s4.e_2, s4.m_2, s4.r_2, s4.u_2, S4.O_2, S4.F_2, X5.j_2 {
    /**
     * Read by d, onSuccess, toString and h_3 to choose a branch; fixed at construction and never
     * changed afterwards.
     */
    val kind: Int
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Any runnable left from the previous call is run at once on the calling thread before the new
     * one is built, so the earlier event is dispatched first. The new runnable is kept in third
     * for the next call and posted to the front of the handler queue, ahead of work already
     * waiting.
     */
    fun postLifecycleEvent(event: androidx.lifecycle.n_2) {
        val pending = third as androidx.lifecycle.b0_2?
        if (pending != null) {
            pending.run()
        }
        val runnable = androidx.lifecycle.b0_2(first as androidx.lifecycle.y_2, event)
        third = runnable
        (second as Handler).postAtFrontOfQueue(runnable)
    }

    /**
     * Null is rejected here with a NullPointerException, so build() can later report a missing
     * backendName only when this setter was never called.
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        first = backendName
    }

    /**
     * The two values read from b0 and c0 are held back and set to zero while O(width) and
     * L(height) run, then written back with negatives raised to 0. For example, saved values -5
     * and 120 come back as 0 and 120. After that, level is stored on the container kept in third,
     * and U() is called.
     */
    fun applyContainerSize(container: G.e_2, level: Int, width: Int, height: Int) {
        val minWidth = container.b0
        val minHeight = container.c0
        container.b0 = 0
        container.c0 = 0
        container.O(width)
        container.L(height)
        if (minWidth < 0) {
            container.b0 = 0
        } else {
            container.b0 = minWidth
        }
        if (minHeight < 0) {
            container.c0 = 0
        } else {
            container.c0 = minHeight
        }
        val root = third as G.e_2
        root.t0 = level
        root.U()
    }
    /**
     * The list in first is emptied and refilled on each call, so it only ever holds the current
     * container's children whose horizontal or vertical behaviour is 3.
     */
    fun collectVariableWidgets(container: G.e_2) {
        val widgets = first as ArrayList<Any?>
        widgets.clear()
        val size = container.q0.size
        for (i in 0 until size) {
            val widget = container.q0.get(i) as G.d_2
            val behaviours = widget.p0
            if (behaviours[0] == 3 || behaviours[1] == 3) {
                widgets.add(widget)
            }
        }
        // Set after the scan even when no child matched.
        container.s0.b = true
    }

    /**
     * Maps the numeric status from tN() on the object in third to its reason phrase; any code not
     * listed, such as 100 or 418, yields an empty string.
     */
    fun getStatusText(): String = when ((third as EH).tN()) {
        200 -> "OK"
        201 -> "Created"
        202 -> "Accepted"
        203 -> "Non-Authoritative"
        204 -> "No Content"
        205 -> "Reset Content"
        206 -> "Partial Content"
        300 -> "Multiple Choices"
        301 -> "Moved Permanently"
        302 -> "Temporary Redirect"
        303 -> "See Other"
        304 -> "Not Modified"
        305 -> "Use Proxy"
        400 -> "Bad Request"
        401 -> "Unauthorized"
        402 -> "Payment Required"
        403 -> "Forbidden"
        404 -> "Not Found"
        405 -> "Method Not Allowed"
        406 -> "Not Acceptable"
        407 -> "Proxy Authentication Required"
        408 -> "Request Time-Out"
        409 -> "Conflict"
        410 -> "Gone"
        411 -> "Length Required"
        412 -> "Precondition Failed"
        413 -> "Request Entity Too Large"
        414 -> "Request-URI Too Large"
        415 -> "Unsupported Media Type"
        500 -> "Internal Server Error"
        501 -> "Not Implemented"
        502 -> "Bad Gateway"
        503 -> "Service Unavailable"
        504 -> "Gateway Timeout"
        505 -> "HTTP Version Not Supported"
        else -> ""
    }

    /**
     * Pulls fresh values from three providers on every call and builds a TileCache of kind 21 from
     * them; it does not reuse any earlier result.
     */
    fun duplicate(): TileCache {
        val consentStore = (first as S4.N_2).h_3() as S4.S_2
        val created = (second as S4.d_2).a()
        val storage = (third as S4.N_2).h_3() as S4.e_2
        return TileCache(consentStore, created, storage, 21)
    }

    fun getStream(): InputStream =
        (third as EH).vc().tN()

    /**
     * Exact, case-sensitive match on the name, returning the first header found; null when the
     * list is null, empty or has no match.
     */
    fun findHeader(name: String): HttpHeader? {
        val list = first as ArrayList<HttpHeader>?
        if (list != null && list.size > 0) {
            for (h in list) {
                if (name == h.name) return h
            }
        }
        return null
    }

    override fun d(error: h4.a_2) {
        when (kind) {
            13 -> {
                val listener = first as O4.c0_2
                val canonicalName = (second as s4.a_2).javaClass.canonicalName
                val errorCode = error.a
                val errorMessage = error.b
                try {
                    q4.f_2.d(canonicalName + "failed to load mediation ad: ErrorCode = " + errorCode + ". ErrorMessage = " + errorMessage + ". ErrorDomain = " + error.c)
                    listener.m0(error.a())
                    listener.I(errorCode, errorMessage)
                    listener.z0(errorCode)
                } catch (e: RemoteException) {
                    q4.f_2.f("", e)
                }
            }
            15 ->
                try {
                    val listener: O4.a_2 = this.first as O4.n0
                    val adError = error.a()
                    val parcel = listener.V0()
                    O4.c_2.c(parcel, adError)
                    listener.b1(parcel, 4)
                } catch (e: RemoteException) {
                    q4.f_2.f("", e)
                }
            16 ->
                try {
                    val listener: O4.a_2 = this.first as O4.l0
                    val adError = error.a()
                    val parcel = listener.V0()
                    O4.c_2.c(parcel, adError)
                    listener.b1(parcel, 4)
                } catch (e: RemoteException) {
                    q4.f_2.f("", e)
                }
            else ->
                try {
                    val listener: O4.a_2 = this.first as O4.p0_2
                    val adError = error.a()
                    val parcel = listener.V0()
                    O4.c_2.c(parcel, adError)
                    listener.b1(parcel, 4)
                } catch (e: RemoteException) {
                    q4.f_2.f("", e)
                }
        }
    }

    /**
     * Null both when no header has that name and when the header list is missing.
     */
    fun getHeaderValue(name: String): String? = findHeader(name)?.value

    override fun h(): Executor = third as S4.z_2

    /**
     * Handles the storage actions "write" and "clear" and returns true for both, even when some
     * keys fail. Any other action returns false and changes nothing.
     */
    override fun i(action: String, json: JSONObject): Boolean {
        val app: Context = first as Application
        when (action) {
            "write" -> {
                // One editor per preferences file, created the first time a key maps to it, so
                // keys that share a file are committed together after the loop.
                val map = HashMap<String, SharedPreferences.Editor>()
                val keys = json.keys()
                val state = second as S4.e_2
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = json.opt(key)
                    Log.d("UserMessagingPlatform", "Writing to storage: [$key] $value")
                    // A null entry means the key has no known file and field; it is logged and
                    // skipped further down.
                    val entry = S4.B_2.a(app, key)
                    if (entry != null) {
                        val name = entry.a
                        if (!map.containsKey(name)) {
                            map[name] = app.getSharedPreferences(name, 0).edit()
                        }
                        val editor = map[name]!!
                        val field = entry.b
                        // Doubles are narrowed to float before storing. Values of any other type,
                        // such as nested objects or arrays, are logged and skipped.
                        when (value) {
                            is Int -> editor.putInt(field, value)
                            is Long -> editor.putLong(field, value)
                            is Double -> editor.putFloat(field, value.toFloat())
                            is Float -> editor.putFloat(field, value)
                            is Boolean -> editor.putBoolean(field, value)
                            is String -> editor.putString(field, value)
                            else -> {
                                Log.d("UserMessagingPlatform", "Failed writing key: $key")
                                continue
                            }
                        }
                        // Only keys whose value was actually stored reach this set, because the
                        // unsupported-type branch continues before this line.
                        state.c.add(key)
                    } else {
                        Log.d("UserMessagingPlatform", "Failed writing key: $key")
                    }
                }
                // The set of written keys is saved before the per-file editors are applied.
                // SharedPreferences.apply() commits to memory at once and writes to disk in the
                // background.
                state.b.edit().putStringSet("written_values", state.c).apply()
                for (editor in map.values) editor.apply()
                return true
            }
            "clear" -> {
                // Missing, non-array or empty "keys" only logs the arguments; the action still
                // returns true.
                val keys = json.optJSONArray("keys")
                if (keys != null && keys.length() != 0) {
                    // A set drops duplicate keys, so ["a","a",""] removes "a" once and logs the
                    // empty key at index 2.
                    val set = HashSet<String>()
                    val length = keys.length()
                    for (i in 0 until length) {
                        val key = keys.optString(i)
                        if (TextUtils.isEmpty(key)) {
                            Log.d("UserMessagingPlatform", "Action[clear]: empty key at index: $i")
                        } else {
                            set.add(key)
                        }
                    }
                    // Removals are grouped per preferences file and applied once per file, as in
                    // the write branch.
                    val map = HashMap<String, SharedPreferences.Editor>()
                    for (key in set) {
                        val entry = S4.B_2.a(app, key)
                        if (entry == null) {
                            Log.d("UserMessagingPlatform", "clearKeys: unable to process key: $key")
                            continue
                        }
                        val name = entry.a
                        if (!map.containsKey(name)) {
                            map[name] = app.getSharedPreferences(name, 0).edit()
                        }
                        map[name]!!.remove(entry.b)
                    }
                    for (editor in map.values) editor.apply()
                } else {
                    Log.d("UserMessagingPlatform", "Action[clear]: wrong args." + json.toString())
                }
                return true
            }
        }
        return false
    }

    /**
     * Synchronized so the emptiness check on the shared listener set and the call with 0L are not
     * interleaved with another call on the same instance.
     */
    @Synchronized
    fun flushPendingWrites() {
        val set = first as LinkedHashSet<*>
        if (!set.isEmpty()) {
            (second as W6.l_2).e(0L)
        }
    }

    /**
     * Each value emitted by either flow in first or second is paired with the latest value of the
     * other and passed through the suspend function in third. Nothing is emitted until both flows
     * have produced a value.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        combine(
            first as Flow<Any?>,
            second as Flow<Any?>,
            third as suspend (Any?, Any?) -> Any?,
        ).collect(collector)
    }

    /**
     * Names of all missing required values are gathered before failing. With both unset, the
     * message reads "Missing required properties: backendName priority". second may stay null.
     */
    fun build(): W3.j_2 {
        var s = ""
        if (first as String? == null) s = " backendName"
        if (third as T3.c_2? == null) s = s + " priority"
        if (s.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$s")
        }
        return W3.j_2(first as String, second as ByteArray?, third as T3.c_2)
    }
    /**
     * Success path of the load callback. Kind 13 calls J() on the listener and returns an O4.f0_2
     * around it. The other kinds treat a null ad as an adapter error: they log it, send the text
     * "Adapter returned null." with code 3 and return null. A non-null ad is stored on the object
     * in third, reported with an empty parcel and code 2, and an O4.t0_2 around second is
     * returned.
     */
    override fun onSuccess(result: Any?): Any? {
        when (kind) {
            13 -> {
                val listener = first as O4.c0_2
                if (result != null) {
                    throw ClassCastException()
                }
                try {
                    listener.J()
                } catch (e: RemoteException) {
                    q4.f_2.f("", e)
                }
                return O4.f0_2(listener)
            }
            15 -> {
                val ad = result as s4.o_2?
                val listener: O4.a_2 = first as O4.n0
                if (ad == null) {
                    q4.f_2.g("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.")
                    try {
                        val parcel = listener.V0()
                        parcel.writeString("Adapter returned null.")
                        listener.b1(parcel, 3)
                    } catch (e: RemoteException) {
                        q4.f_2.f("", e)
                    }
                    return null
                }
                // The ad is stored before the listener is told; if b1 throws, the stored ad stays
                // in place and the exception is only logged.
                try {
                    (third as O4.s0_2).g = ad
                    listener.b1(listener.V0(), 2)
                } catch (e: RemoteException) {
                    q4.f_2.f("", e)
                }
                return O4.t0_2(second as O4.c0_2)
            }
            16 -> {
                val ad = result as S3.c_2?
                val listener: O4.a_2 = first as O4.l0
                if (ad == null) {
                    q4.f_2.g("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.")
                    try {
                        val parcel = listener.V0()
                        parcel.writeString("Adapter returned null.")
                        listener.b1(parcel, 3)
                    } catch (e: RemoteException) {
                        q4.f_2.f("", e)
                    }
                    return null
                }
                try {
                    (third as O4.s0_2).i = ad
                    listener.b1(listener.V0(), 2)
                } catch (e: RemoteException) {
                    q4.f_2.f("", e)
                }
                return O4.t0_2(second as O4.c0_2)
            }
            else -> {
                val ad = result as s4.v_2?
                val listener: O4.a_2 = first as O4.p0_2
                if (ad == null) {
                    q4.f_2.g("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.")
                    try {
                        val parcel = listener.V0()
                        parcel.writeString("Adapter returned null.")
                        listener.b1(parcel, 3)
                    } catch (e: RemoteException) {
                        q4.f_2.f("", e)
                    }
                    return null
                }
                try {
                    (third as O4.s0_2).h = ad
                    listener.b1(listener.V0(), 2)
                } catch (e: RemoteException) {
                    q4.f_2.f("", e)
                }
                return O4.t0_2(second as O4.c0_2)
            }
        }
    }

    /**
     * The lookup uses only the encoder registered for Z3.a_2's class in first. The fallback map
     * and default encoder are passed on to the context that encoder writes through.
     */
    @Throws(IOException::class)
    fun encode(value: Z3.a_2, stream: ByteArrayOutputStream) {
        val fallback = second as HashMap<Any?, Any?>
        val encoders = first as HashMap<Any?, Any?>
        val defaultEncoder = third as J6.a_2
        val context = K6.e_2(stream, encoders, fallback, defaultEncoder)
        val encoder: H6.a_2? = encoders[Z3.a_2::class.java] as H6.d_2?
        if (encoder == null) {
            throw H6.b_2("No encoder for " + Z3.a_2::class.java.toString())
        }
        encoder.a(value, context)
    }
    /**
     * Wraps the callback in X4.g_2, writes it into a parcel from V0() and sends that parcel with
     * Z0 and code 9. A RemoteException is rethrown wrapped in E4.e_2 rather than logged.
     */
    fun sendRequest(callback: t7.h_2) {
        try {
            val connection: O4.a_2 = second as Y4.g_2
            val request = X4.g_2(callback)
            val parcel = connection.V0()
            U4.j_2.d(parcel, request)
            connection.Z0(parcel, 9)
        } catch (e: RemoteException) {
            throw E4.e_2(e)
        }
    }

    /**
     * Kind 5 prints only the parts that are present, with a leading space each, such as
     * NavDeepLinkRequest{ action=A mimetype=B }. Kinds other than 2, 5 and 28 fall back to the
     * default string.
     */
    override fun toString(): String = when (kind) {
        2 -> "Request{requestLine=" + (first as HttpRequestLine) + ", headers=" + (second as ArrayList<*>) + ", extra=" + (third as TileRequestExtra) + "}"
        5 -> {
            val builder = StringBuilder("NavDeepLinkRequest{")
            val uri = first as Uri?
            if (uri != null) {
                builder.append(" uri=")
                builder.append(uri.toString())
            }
            val action = second as String?
            if (action != null) {
                builder.append(" action=")
                builder.append(action)
            }
            val mimeType = third as String?
            if (mimeType != null) {
                builder.append(" mimetype=")
                builder.append(mimeType)
            }
            builder.append(" }").toString()
        }
        28 -> {
            val builder = StringBuilder(32)
            builder.append(first as String)
            builder.append('{')
            // The walk starts at the holder after the head created in the constructor, so the
            // head's own value is never printed. Separators go between values only; a null value
            // prints as null.
            var holder = (second as Q0.p0_2).c as Q0.p0_2?
            var separator = ""
            while (holder != null) {
                val value = holder.b
                builder.append(separator)
                // An array is wrapped in a one-element array so that deepToString renders nested
                // arrays, then the outer brackets are cut off. For example, an int array 1, 2
                // becomes "[[1, 2]]" and is appended as "[1, 2]".
                if (value != null && value.javaClass.isArray) {
                    val text = Arrays.deepToString(arrayOf(value))
                    builder.append(text, 1, text.length - 1)
                } else {
                    builder.append(value)
                }
                holder = holder.c as Q0.p0_2?
                separator = ", "
            }
            builder.append('}').toString()
        }
        else -> super.toString()
    }

    /**
     * Returns the model stored under key when it is already an instance of modelClass, first
     * passing it to d() when the factory is an f0_2. Otherwise it creates a new one and stores it
     * under key.
     */
    fun getViewModel(key: String, modelClass: KClass<*>): androidx.lifecycle.c0_2 {
        val store = first as androidx.lifecycle.g0_2
        val models = store.a
        val existing = models[key] as androidx.lifecycle.c0_2?
        val factory = second as androidx.lifecycle.e0_2
        if (modelClass.isInstance(existing)) {
            if (factory is androidx.lifecycle.f0_2) {
                factory.d(existing!!)
            }
            return existing as androidx.lifecycle.c0_2
        }
        // The extras from third are copied into a new A0.d_2 and given the key under B0.c_2.a, so
        // the factory receives the key with the other values.
        val extras = A0.d_2(third as A0.b_2)
        extras.a.put(B0.c_2.a, key)
        // Factories may lack the newer creation methods. An AbstractMethodError moves on to
        // b(Class, extras) and then to a(Class), so older factories still work.
        val model: androidx.lifecycle.c0_2 = try {
            factory.c(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.b(modelClass.java, extras)
            } catch (e2: AbstractMethodError) {
                factory.a(modelClass.java)
            }
        }
        // A different model already stored under this key is replaced, and c() is called on it
        // once it is out of the map.
        val previous = models.put(key, model) as androidx.lifecycle.c0_2?
        if (previous != null) {
            previous.c()
        }
        return model
    }
    /**
     * The shared measure object from second is filled from the widget, handed to the measurer, and
     * its results are copied back onto the widget. The return value is measure.i, which starts as
     * false here and only changes inside measurer.b.
     */
    fun measureWidget(strategy: Int, widget: G.d_2, measurer: J.e_2): Boolean {
        val behaviours = widget.p0
        val measure = second as H.b_2
        measure.a = behaviours[0]
        measure.b = behaviours[1]
        measure.c = widget.q()
        measure.d = widget.k()
        measure.i = false
        measure.j = strategy
        val horizontalMatch = measure.a == 3
        val verticalMatch = measure.b == 3
        // Both flags test the same widget.W value. Only a behaviour of 3 with a positive W and a
        // match type of 4 on that axis is switched to 1 before measuring. For example, a = 3, W =
        // 1.5 and t[0] = 4 sends a = 1.
        val horizontalRatio = horizontalMatch && widget.W > 0.0f
        val verticalRatio = verticalMatch && widget.W > 0.0f
        val matchTypes = widget.t
        if (horizontalRatio && matchTypes[0] == 4) {
            measure.a = 1
        }
        if (verticalRatio && matchTypes[1] == 4) {
            measure.b = 1
        }
        measurer.b(widget, measure)
        widget.O(measure.e)
        widget.L(measure.f)
        widget.E_3 = measure.h
        widget.I(measure.g)
        // Reset after use because the same measure object is reused for the next widget.
        measure.j = 0
        return measure.i
    }

    /**
     * F4.n_2.e is called with the main-thread message before anything is logged or sent. A
     * RemoteException from m0 is logged and not rethrown.
     */
    fun onAdFailedToLoadA(details: h4.a_2) {
        F4.n_2.e("#008 Must be called on the main UI thread.")
        q4.f_2.d("Adapter called onAdFailedToLoad with error. ErrorCode: " + details.a + ". ErrorMessage: " + details.b + ". ErrorDomain: " + details.c)
        try {
            (first as O4.c0_2).m0(details.a())
        } catch (e: RemoteException) {
            q4.f_2.i(e)
        }
    }

    fun onAdFailedToLoadB(details: h4.a_2) = onAdFailedToLoadA(details)

    fun onAdFailedToLoadC(details: h4.a_2) = onAdFailedToLoadA(details)

    /**
     * Used by the mediation callback roles: d and onSuccess read the listener from first, the
     * adapter or result holder from second and the callback from third.
     */
    constructor(callback: O4.b_2, listener: IInterface, adapter: Any?, kind: Int) {
        this.kind = kind
        first = listener
        second = adapter
        third = callback
    }

    /**
     * Kind 18 delegates to duplicate(). Kind 20 builds an S4.U_2 from two provider results and an
     * h_3() call on second. Every other kind wraps each slot with X5.i_2.a and builds a W5.l_2
     * from the three wrapped providers.
     */
    override fun h_3(): Any? = when (kind) {
        18 -> duplicate()
        20 -> {
            val storage = (first as S4.N_2).h_3() as S4.e_2
            val info = (second as v.f1_2).h_3()
            val loader = (third as S4.N_2).h_3() as S4.l_2
            S4.U_2(storage, info, loader)
        }
        else -> {
            val firstProvider = X5.i_2.a(first as X5.j_2)
            val secondProvider = X5.i_2.a(second as X5.j_2)
            val thirdProvider = X5.i_2.a(third as X5.j_2)
            W5.l_2(firstProvider, secondProvider, thirdProvider)
        }
    }

    constructor(listener: O4.c0_2) {
        kind = 14
        first = listener
    }

    constructor(first: com.google.ads.mediation.d_2, second: com.google.ads.mediation.d_2) {
        kind = 12
        this.first = first
        this.second = second
    }

    /**
     * F4.n_2.i is called on the map view before it is stored, and the delegate is stored first.
     */
    constructor(mapView: MapView, delegate: Y4.g_2) {
        kind = 26
        second = delegate
        F4.n_2.i(mapView)
        first = mapView
    }
    /**
     * A new Handler with no Looper argument binds to the calling thread's looper, so
     * postLifecycleEvent posts back to the thread that built this instance.
     */
    constructor(owner: androidx.lifecycle.z_2) {
        kind = 27
        first = androidx.lifecycle.y_2(owner)
        second = Handler()
    }

    constructor(store: androidx.lifecycle.g0_2, factory: androidx.lifecycle.e0_2, extras: A0.b_2) {
        kind = 0
        first = store
        second = factory
        third = extras
    }

    constructor(callback: B5.b_2, view: View) {
        kind = 4
        val sdk = Build.VERSION.SDK_INT
        // first depends on the running SDK: B5.g_2 on 34 and above, B5.e_2 on 33, and null below
        // 33.
        first = if (sdk >= 34) B5.g_2() else if (sdk >= 33) B5.e_2() else null
        second = callback
        third = view
    }

    /**
     * The intent's data, action and type are copied at construction, so later changes to the
     * intent do not show in the kind-5 string.
     */
    constructor(intent: Intent) {
        kind = 5
        val data = intent.data
        val action = intent.action
        val type = intent.type
        first = data
        second = action
        third = type
    }

    constructor(
        owner: e6.f_2,
        ids: O6.e_2,
        client: W6.i_2,
        fetcher: W6.c_2,
        context: Context,
        store: W6.n_2,
        executor: ScheduledExecutorService,
    ) {
        // The same set instance is kept in first and handed to W6.l_2, so flushPendingWrites sees
        // entries that W6.l_2 adds to it.
        kind = 25
        val listeners = LinkedHashSet<Any?>()
        first = listeners
        second = W6.l_2(owner, ids, client, fetcher, context, listeners, store, executor)
        third = context
    }

    /**
     * first is the list that collectVariableWidgets fills, second the measure object that
     * measureWidget reuses, and third the container that applyContainerSize reads.
     */
    constructor(container: G.e_2) {
        kind = 9
        first = ArrayList<Any?>()
        second = H.b_2()
        third = container
    }

    /**
     * second and third both start at the same head holder; toString walks forward from second's
     * next holder.
     */
    constructor(className: String) {
        kind = 28
        val head = Q0.p0_2(20, false)
        second = head
        third = head
        first = className
    }
    companion object {
        /**
         * Reads the request line, then header lines, up to the first empty line or the end of the
         * stream. It then takes the tile keys and URLs from the query string and an optional
         * single byte Range. Every format problem throws RequestParseException.
         */
        @JvmStatic
        @Throws(RequestParseException::class, IOException::class)
        fun parseHttpRequest(`in`: InputStream): TileCache {
            val reader = BufferedReader(InputStreamReader(`in`, J1.a_2.b))

            val headers = ArrayList<HttpHeader>()
            var requestLine: HttpRequestLine? = null

            while (true) {
                val line = reader.readLine()
                // readLine returns null at the end of the stream, and TextUtils.isEmpty treats
                // null as empty, so both a blank line and the end of input stop the loop.
                if (TextUtils.isEmpty(line)) break
                val trimmedLine = line!!.trim { it <= ' ' }
                // The first line is split at its first and last spaces. "GET /t?rk=a HTTP/1.1"
                // gives method GET, target "/t?rk=a" and version HTTP/1.1. "GET HTTP/1.1" has one
                // space, so the two indexes match and it is rejected.
                if (requestLine == null) {
                    val index = trimmedLine.indexOf(' ')
                    if (index == -1) throw RequestParseException("request line format error, line: $trimmedLine")
                    val index2 = trimmedLine.lastIndexOf(' ')
                    if (index2 <= index) throw RequestParseException("request line format error, line: $trimmedLine")
                    val method = trimmedLine.substring(0, index).trim { it <= ' ' }
                    val target = trimmedLine.substring(index + 1, index2).trim { it <= ' ' }
                    val version = trimmedLine.substring(index2 + 1).trim { it <= ' ' }
                    if (method.isEmpty() || target.isEmpty() || version.isEmpty()) throw RequestParseException("request line format error, line: $trimmedLine")
                    requestLine = HttpRequestLine(method, target, version)
                } else {
                    // The split is at the first colon only, so "Host: a:80" gives name Host and
                    // value "a:80". A header with an empty name or value is rejected.
                    val index3 = trimmedLine.indexOf(":")
                    if (index3 == -1) throw RequestParseException("request header format error, header: $trimmedLine")
                    val name = trimmedLine.substring(0, index3).trim { it <= ' ' }
                    val value = trimmedLine.substring(index3 + 1).trim { it <= ' ' }
                    if (name.isEmpty() || value.isEmpty()) throw RequestParseException("request header format error, header: $trimmedLine")
                    headers.add(HttpHeader(name, value))
                }
            }

            if (requestLine == null) throw RequestParseException("request line is null")
            val path = requestLine.target
            val index4 = path.indexOf("?")
            if (index4 == -1) throw RequestParseException("path format error, path: $path")

            // Everything after the first "?" is split on "&", and trailing empty pieces are
            // dropped.
            val delimiters = path.substring(index4 + 1).split("&".toRegex()).dropLastWhile { it.isEmpty() }
            var rawKey: String? = null
            var key: String? = null
            val urlList = ArrayList<String>()
            var scope = 0

            for (delimiter in delimiters) {
                // dropLastWhile removes an empty value, so "k=" leaves one part and is skipped,
                // and "a=b=c" has three parts and is skipped too.
                val split = delimiter.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                if (split.size != 2) continue
                if ("rk" == split[0]) {
                    rawKey = Uri.decode(split[1])
                } else if ("k" == split[0]) {
                    key = Uri.decode(split[1])
                } else if (split[0].startsWith("u")) {
                    urlList.add(Uri.decode(split[1]))
                } else if ("f" == split[0]) {
                    val scopeText = split[1]
                    var scopeVal = 0
                    if (!TextUtils.isEmpty(scopeText)) {
                        try { scopeVal = scopeText.toInt() } catch (_: NumberFormatException) {}
                    }
                    // scope becomes 1 only for f=1. Any other number, or a value that does not
                    // parse, leaves the current scope in place, which starts at 0.
                    if (scopeVal == 1) scope = scopeVal
                }
            }

            // Both rk and k must be present and non-empty after decoding; for example,
            // rk=a&k=b&u0=x passes.
            if (TextUtils.isEmpty(rawKey) || TextUtils.isEmpty(key)) {
                throw RequestParseException("rawKey or key is empty, path: $path")
            }

            var start = 0
            var end = 0

            // Range names match in any case. With several Range headers, each one overwrites start
            // and end in turn.
            for (header in headers) {
                if ("Range".equals(header.name, ignoreCase = true)) {
                    val value = header.value
                    val index5 = value.indexOf("=")
                    if (index5 == -1) throw RequestParseException("Range format error, Range: $value")

                    val type = value.substring(0, index5).trim { it <= ' ' }
                    if (!"bytes".equals(type, ignoreCase = true)) throw RequestParseException("Range format error, Range: $value")

                    val argument = value.substring(index5 + 1)
                    if (argument.contains(",")) throw RequestParseException("Range format error, Range: $value")

                    // "bytes=100-199" gives 100 and 199. "bytes=500-" gives 500 and leaves end 0.
                    // "bytes=-200" gives 0 and 200. "bytes=200-100" is rejected, and so is any
                    // list with a comma.
                    val index6 = argument.indexOf("-")
                    if (index6 == -1) throw RequestParseException("Range format error, Range: $value")

                    val startText = argument.substring(0, index6).trim { it <= ' ' }
                    val endText = argument.substring(index6 + 1).trim { it <= ' ' }

                    try {
                        // The start-after-end check runs only when an end is given, so an open
                        // range such as "500-" is accepted with end 0.
                        if (startText.isNotEmpty()) start = startText.toInt()
                        if (endText.isNotEmpty()) {
                            end = endText.toInt()
                            if (start > end) throw RequestParseException("Range format error, Range: $value")
                        }
                    } catch (_: NumberFormatException) {
                        throw RequestParseException("Range format error, Range: $value")
                    }
                }
            }

            // The URL check comes after header parsing, so a bad Range is reported before a
            // missing URL.
            if (urlList.isEmpty()) throw RequestParseException("no url found: path: $path")

            // The result is built with kind 2, matching the kind-2 toString format of requestLine,
            // headers and extra.
            return TileCache(requestLine, headers, TileRequestExtra(scope, rawKey, key, start, end, urlList), 2)
        }

    }
}
