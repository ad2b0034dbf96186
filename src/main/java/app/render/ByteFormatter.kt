/*
 * Collects free-standing drawing, platform and data helpers. Path data moves through three steps:
 * parsePathNodes splits a command string into PathNode entries, nodesToPath replays those entries
 * onto an android.graphics.Path while carrying pen, control-point and subpath-start state from one
 * node to the next, and createPath chains the two. Text labels go through fitTextLayout, which
 * shrinks the paint until the layout fits, and then drawTextBox, which paints the padded box and
 * the text. captureBitmap chooses between drawToBitmap and copyPixels by SDK level, using
 * findActivity to reach a window. The decodeTwo/Three/FourBytes helpers share isNotTrailingByte to
 * check UTF-8 continuation bytes before packing chars into a caller-owned array.
 */
@file:JvmName("ByteFormatter")

package app.render

import android.app.AppOpsManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Log
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.Lifecycle
import app.api.ApiCallBuilder
import app.api.ApiStatusException
import app.api.RemoteCallAdapter
import app.api.SpecificApiException
import androidx.appcompat.app.AppCompatActivity as ActivityRef
import app.channels.ChannelDefaults
import app.channels.DroppingChannel
import kotlinx.coroutines.channels.BufferOverflow as OverflowPolicy
import app.channels.QueueChannel
import app.concurrent.CancellationFuture
import app.concurrent.Completer
import app.concurrent.CompleterFuture
import app.concurrent.FutureResolver
import app.content.ContentResult
import app.lifecycle.LifecycleManager as App
import kotlinx.coroutines.CoroutineScope as AppScope
import app.coroutines.CancellableResume
import app.coroutines.JobCoroutine
import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase
import app.enums.EntryList
import app.flow.FlowFactory
import app.flow.SharedState
import app.fragment.HostFragment
import app.geometry.ArrowGeometry
import app.measurement.model.Measurement
import app.measurement.model.WearMeasurement
import app.measurement.model.GeoPoint
import app.result.Failure
import app.result.LoadState.Idle

import app.result.LoadState
import app.result.Pending
import app.result.Success
import app.settings.SettingsRepository
import app.shape.BevelCorner
import app.shape.CornerTreatment
import app.shape.RoundCorner
import app.shape.ShadowDrawable
import app.storage.StoreInitializer
import app.storage.StoreMigration
import app.storage.applyMigrations
import kotlinx.coroutines.tasks.await
import app.text.LayoutBuilderCompat
import app.vector.PathNode
import app.view.ViewElevation
import capture.PixelCopyListener
import com.google.android.gms.internal.wearable.x_2
import com.google.android.gms.maps.model.LatLng
import compat.AppOpsApi23
import compat.AppOpsApi29
import androidx.core.content.ContextCompat as ContextPermissions
import maps.internal.listeners.LocationUtils
import helpers.UrlPing
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import location.settings.LocationRequestBuilder
import location.settings.LocationSettingsQuery
import location.settings.LocationSettingsResponse
import location.settings.SettingsApiClient
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Method
import java.net.URL
import java.nio.ByteBuffer
import java.util.Collections
import java.util.WeakHashMap
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration.Companion.milliseconds

@JvmField
var cachedEntry: RenderEntry? = null

@JvmField
var reflectedClass: Class<*>? = null

@JvmField
var cachedMethod: Method? = null

@JvmField
var cachedSecondMethod: Method? = null

@JvmField
var cachedThirdMethod: Method? = null

fun SettingsRepository.primaryState(scope: AppScope): SharedState {
    val repository = this
    // Shares the flow built from emitPrimary in the given scope, starting from primaryDefault
    // until the first emission arrives.
    return FlowFactory.share(FlowFactory.create { repository.emitPrimary(this) }, scope, repository.primaryDefault)
}

fun createStaticLayout(paint: TextPaint, text: String, width: Int): StaticLayout {
    // Uses the builder path on API 23 and above. Older devices use the StaticLayout constructor
    // with normal alignment, spacing multiplier 1, extra spacing 0 and includePad false.
    return if (Build.VERSION.SDK_INT >= 23) {
        LayoutBuilderCompat.obtain(text, text.length, paint, width).build()
    } else {
        StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false)
    }
}

/**
 * Lays out [text] inside the canvas, shrinking the text size until it fits.
 * Returns the padded box and the layout to draw in it.
 */
@JvmName("measureLabel")
fun fitTextLayout(

    canvas: Canvas,
    text: String,
    offset: Int,
    margin: Int,
    paint: TextPaint,
    padding: Int,
): Pair<Rect, StaticLayout> {
    // Padding is applied on both sides, so it is doubled when subtracted. With a canvas width of
    // 500, margin 20 and padding 10, the text width is 500 - 40 - 20 = 440.
    val doublePadding = padding * 2
    val textWidth = canvas.width - margin * 2 - doublePadding
    // A negative offset sets the height limit to the unshrunk layout height plus the offset and
    // places the text at doublePadding. Otherwise the text starts at the offset and may fill the
    // rest of the canvas minus the padding. With a negative offset the limit is always below the
    // natural height, so the text is always shrunk.
    val (maxHeight, top) = if (offset < 0) {
        Pair(createStaticLayout(paint, text, textWidth).height + offset, doublePadding)
    } else {
        Pair(canvas.height - offset - doublePadding, offset)
    }
    var textPaint = paint
    // The loop works on a copy so that the caller's paint keeps its size. It lowers the size in
    // 0.1 steps until the layout height drops below maxHeight.
    if (createStaticLayout(textPaint, text, textWidth).height >= maxHeight) {
        val shrunkPaint = TextPaint()
        shrunkPaint.set(textPaint)
        while (createStaticLayout(shrunkPaint, text, textWidth).height >= maxHeight) {
            shrunkPaint.textSize = shrunkPaint.textSize - 0.1f
        }
        textPaint = shrunkPaint
    }
    val layout = createStaticLayout(textPaint, text, textWidth)
    // Continuing the width example, the text rect spans x 30 to 470 and the returned box spans x
    // 20 to 480, because the box grows by padding on every side.
    val textRect = Rect(margin + padding, top, margin + textWidth + padding, layout.height + top)
    val box = Rect(textRect.left - padding, textRect.top - padding, textRect.right + padding, textRect.bottom + padding)
    return Pair(box, layout)
}

fun String.isPermissionGranted(): Boolean {
    val app = requireNotNull(App.instance)
    // App.instance must already be set, or requireNotNull throws. A result of 0 is
    // PackageManager.PERMISSION_GRANTED.
    return ContextPermissions.checkSelfPermission(app.localizedContext, this) == 0
}

fun WearMeasurement.toMeasurement(): Measurement {
    // The two timestamps come from separate Clock calls, so updatedAt can trail createdAt
    // slightly.
    val createdAt = Clock.System.now()
    val updatedAt = Clock.System.now()
    // Each point is cast to GeoPoint, so any other point type throws ClassCastException here.
    val latLngs = points.map { (it as GeoPoint).run { LatLng(latitude, longitude) } }
    return Measurement(id, null, createdAt, updatedAt, measurementMode, null, latLngs)
}

/**
 * Elements are held through WeakHashMap keys, so an element drops out once it is garbage
 * collected. The set adds no synchronization.
 */
fun <T> newWeakSet(): MutableSet<T> = Collections.newSetFromMap(WeakHashMap<T, Boolean>())

fun nodesToPath(nodes: Array<PathNode>, path: Path) {
    // x, y, control x, control y, subpath start x, subpath start y
    val current = FloatArray(6)
    // previousCommand decides whether S/s and T/t reflect the last control point. Starting at 'm'
    // means a leading smooth curve gets no reflection.
    var previousCommand = 'm'
    for (node in nodes) {
        val command = node.type
        // State is copied out of the shared array for each node and written back after its
        // parameters are consumed, so later nodes continue from this node's pen position.
        var currentX = current[0]
        var currentY = current[1]
        var ctrlPointX = current[2]
        var ctrlPointY = current[3]
        var segmentStartX = current[4]
        var segmentStartY = current[5]
        // increment is the number of floats one repetition of the command consumes, which lets a
        // single node carry several implicit repetitions. For example, C with 12 params draws two
        // cubics.
        val increment = when (command) {
            'A', 'a' -> 7
            'C', 'c' -> 6
            'H', 'V', 'h', 'v' -> 1
            'Q', 'S', 'q', 's' -> 4
            'Z', 'z' -> {
                // Closing returns the pen to the subpath start and resets the control point there.
                // The increment of 2 is never used, because a Z node carries no params.
                path.close()
                path.moveTo(segmentStartX, segmentStartY)
                currentX = segmentStartX
                ctrlPointX = currentX
                currentY = segmentStartY
                ctrlPointY = currentY
                2
            }
            else -> 2
        }
        val params = node.params
        var k = 0
        // Each pass handles one repetition of the command, starting at offset k in params.
        while (k < params.size) {
            when (command) {
                'A' -> {
                    // Absolute arc: params hold the radii, rotation, large-arc flag and sweep
                    // flag, then the end point at k+5 and k+6. The flags count as true when
                    // nonzero.
                    PathNode.drawArc(
                        path, currentX, currentY, params[k + 5], params[k + 6], params[k], params[k + 1],
                        params[k + 2], params[k + 3] != 0.0f, params[k + 4] != 0.0f,
                    )
                    currentX = params[k + 5]
                    currentY = params[k + 6]
                    ctrlPointY = currentY
                    ctrlPointX = currentX
                }
                'C' -> {
                    // The second control point is kept so that a following S can reflect it.
                    path.cubicTo(params[k], params[k + 1], params[k + 2], params[k + 3], params[k + 4], params[k + 5])
                    currentX = params[k + 4]
                    currentY = params[k + 5]
                    ctrlPointX = params[k + 2]
                    ctrlPointY = params[k + 3]
                }
                'H' -> {
                    path.lineTo(params[k], currentY)
                    currentX = params[k]
                }
                'Q' -> {
                    path.quadTo(params[k], params[k + 1], params[k + 2], params[k + 3])
                    ctrlPointX = params[k]
                    ctrlPointY = params[k + 1]
                    currentX = params[k + 2]
                    currentY = params[k + 3]
                }
                'V' -> {
                    path.lineTo(currentX, params[k])
                    currentY = params[k]
                }
                'a' -> {
                    // Relative arc: the end point is offset from the current pen position before
                    // the absolute drawArc call.
                    PathNode.drawArc(
                        path, currentX, currentY, params[k + 5] + currentX, params[k + 6] + currentY, params[k],
                        params[k + 1], params[k + 2], params[k + 3] != 0.0f, params[k + 4] != 0.0f,
                    )
                    currentX += params[k + 5]
                    currentY += params[k + 6]
                    ctrlPointY = currentY
                    ctrlPointX = currentX
                }
                'c' -> {
                    path.rCubicTo(params[k], params[k + 1], params[k + 2], params[k + 3], params[k + 4], params[k + 5])
                    // Relative control and end points are turned into absolute values so that
                    // state stays absolute for the commands that follow.
                    ctrlPointX = currentX + params[k + 2]
                    ctrlPointY = currentY + params[k + 3]
                    currentX += params[k + 4]
                    currentY = params[k + 5] + currentY
                }
                'h' -> {
                    path.rLineTo(params[k], 0.0f)
                    currentX += params[k]
                }
                'q' -> {
                    path.rQuadTo(params[k], params[k + 1], params[k + 2], params[k + 3])
                    ctrlPointX = currentX + params[k]
                    ctrlPointY = params[k + 1] + currentY
                    currentX += params[k + 2]
                    currentY += params[k + 3]
                }
                'v' -> {
                    path.rLineTo(0.0f, params[k])
                    currentY += params[k]
                }
                'L' -> {
                    path.lineTo(params[k], params[k + 1])
                    currentX = params[k]
                    currentY = params[k + 1]
                }
                'M' -> {
                    currentX = params[k]
                    currentY = params[k + 1]
                    // Coordinate pairs after the first in an M node draw lines, as in SVG's
                    // implicit lineto. Only the first pair starts a new subpath and records its
                    // start for Z.
                    if (k > 0) {
                        path.lineTo(currentX, currentY)
                    } else {
                        path.moveTo(currentX, currentY)
                        segmentStartY = currentY
                        segmentStartX = currentX
                    }
                }
                'S' -> {
                    // Reflect the previous cubic control point
                    if (previousCommand == 'c' || previousCommand == 's' || previousCommand == 'C' || previousCommand == 'S') {
                        // The reflected point is 2 * current - control. With the pen at (10,10)
                        // and the previous control at (6,8), the first control point becomes
                        // (14,12). It is stored in currentX/currentY only until the end point
                        // overwrites them below.
                        currentY = currentY * 2.0f - ctrlPointY
                        currentX = currentX * 2.0f - ctrlPointX
                    }
                    path.cubicTo(currentX, currentY, params[k], params[k + 1], params[k + 2], params[k + 3])
                    ctrlPointX = params[k]
                    ctrlPointY = params[k + 1]
                    currentX = params[k + 2]
                    currentY = params[k + 3]
                }
                'T' -> {
                    // After any non-quadratic command, the control point collapses onto the pen,
                    // which makes the curve start like a line.
                    if (previousCommand != 'q' && previousCommand != 't' && previousCommand != 'Q' && previousCommand != 'T') {
                        ctrlPointX = currentX
                        ctrlPointY = currentY
                    } else {
                        ctrlPointX = currentX * 2.0f - ctrlPointX
                        ctrlPointY = currentY * 2.0f - ctrlPointY
                    }
                    path.quadTo(ctrlPointX, ctrlPointY, params[k], params[k + 1])
                    currentX = params[k]
                    currentY = params[k + 1]
                }
                'l' -> {
                    path.rLineTo(params[k], params[k + 1])
                    currentX += params[k]
                    currentY += params[k + 1]
                }
                'm' -> {
                    val dx = params[k]
                    currentX += dx
                    val dy = params[k + 1]
                    currentY += dy
                    // This is the relative form of the M rule above: later pairs become rLineTo,
                    // and only the first moves and records the subpath start in absolute
                    // coordinates.
                    if (k > 0) {
                        path.rLineTo(dx, dy)
                    } else {
                        path.rMoveTo(dx, dy)
                        segmentStartY = currentY
                        segmentStartX = currentX
                    }
                }
                's' -> {
                    // rCubicTo takes control points relative to the pen, so the reflection is
                    // current minus previous control. It stays zero when the previous command was
                    // not cubic.
                    var reflectiveCtrlPointX = 0.0f
                    var reflectiveCtrlPointY = 0.0f
                    if (previousCommand == 'c' || previousCommand == 's' || previousCommand == 'C' || previousCommand == 'S') {
                        reflectiveCtrlPointY = currentY - ctrlPointY
                        reflectiveCtrlPointX = currentX - ctrlPointX
                    }
                    path.rCubicTo(
                        reflectiveCtrlPointX, reflectiveCtrlPointY, params[k], params[k + 1], params[k + 2], params[k + 3],
                    )
                    ctrlPointX = currentX + params[k]
                    ctrlPointY = currentY + params[k + 1]
                    currentX += params[k + 2]
                    currentY = params[k + 3] + currentY
                }
                't' -> {
                    // The relative reflection is added back to the pen so the stored control point
                    // stays absolute for a following t.
                    var reflectiveCtrlPointX = 0.0f
                    var reflectiveCtrlPointY = 0.0f
                    if (previousCommand == 'q' || previousCommand == 't' || previousCommand == 'Q' || previousCommand == 'T') {
                        reflectiveCtrlPointX = currentX - ctrlPointX
                        reflectiveCtrlPointY = currentY - ctrlPointY
                    }
                    path.rQuadTo(reflectiveCtrlPointX, reflectiveCtrlPointY, params[k], params[k + 1])
                    ctrlPointX = reflectiveCtrlPointX + currentX
                    ctrlPointY = reflectiveCtrlPointY + currentY
                    currentX += params[k]
                    currentY += params[k + 1]
                }
            }
            k += increment
            // Updated after every repetition, so the second S inside one node reflects the first
            // one's control point.
            previousCommand = command
        }
        current[0] = currentX
        current[1] = currentY
        current[2] = ctrlPointX
        current[3] = ctrlPointY
        current[4] = segmentStartX
        current[5] = segmentStartY
        previousCommand = node.type
    }
}

suspend fun probeUrl(url: URL, timeoutMillis: Long) = withContext(Dispatchers.IO) {
    // The ping runs on the IO dispatcher, so the suspending caller can be on the main thread.
    UrlPing.run(url, timeoutMillis)
}

/** Reads the SQLite user version stored at offset 60 of the database header. */
fun readDatabaseVersion(databaseFile: File): Int {
    return FileInputStream(databaseFile).channel.use { channel ->
        val buffer = ByteBuffer.allocate(4)
        // The lock is shared and covers only the 4 bytes being read.
        channel.tryLock(60L, 4L, true)
        channel.position(60L)
        if (channel.read(buffer) != 4) {
            throw IOException("Bad database header, unable to read 4 bytes at offset 60")
        }
        buffer.rewind()
        // ByteBuffer reads big-endian by default, which matches how SQLite stores header integers.
        buffer.int
    }
}

suspend fun copyPixels(view: View, window: Window): Result<Bitmap> = runCatching {
    // The bitmap matches the view's current size, so a view with zero width or height makes
    // createBitmap throw, and runCatching returns that as a failure.
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val rect = CornerTreatment.windowBounds(view)
    // The calling thread needs a Looper, because the copy result is delivered through a Handler on
    // it. On a thread without one, requireNotNull fails and the Result carries the error.
    val looper = requireNotNull(Looper.myLooper())
    val handler = Handler(looper)
    // The coroutine resumes only when PixelCopyListener resumes the continuation it is handed.
    suspendCoroutine { continuation ->
        PixelCopy.request(window, rect, bitmap, PixelCopyListener(continuation, bitmap), handler)
    }
}

fun setElevation(group: ViewGroup, elevation: Float) {
    val background = group.background
    // Does nothing unless the background is a ShadowDrawable.
    if (background is ShadowDrawable) {
        background.setElevation(elevation)
    }
}

fun setFragmentResult(fragment: HostFragment, requestKey: String, result: Bundle) {
    val manager = fragment.parentManager()
    val listener = manager.resultListeners[requestKey]
    if (listener != null) {
        // A listener is called directly only once its lifecycle has reached at least STARTED.
        // Otherwise the bundle is stored under the key and replaces any earlier result for that
        // key.
        if (listener.lifecycle.state >= Lifecycle.State.STARTED) {
            listener.onFragmentResult(requestKey, result)
        } else {
            manager.results[requestKey] = result
        }
    } else {
        manager.results[requestKey] = result
    }
    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
        Log.v("FragmentManager", "Setting fragment result with key $requestKey and result $result")
    }
}

fun setFragmentResultListener(fragment: HostFragment, requestKey: String, listener: (String, Bundle) -> Unit) {
    // The fragment is passed as the lifecycle owner of the registration.
    fragment.parentManager().setFragmentResultListener(requestKey, fragment) { key, bundle -> listener(key, bundle) }
}

/** Sums the elevation of all ancestors so the drawable can render its elevation overlay. */
fun setParentAbsoluteElevation(view: View, drawable: ShadowDrawable) {
    val overlay = drawable.drawableState.elevationOverlay
    // The ancestor walk runs only when an enabled elevation overlay exists. updateZ is called only
    // when the sum actually changes.
    if (overlay != null && overlay.enabled) {
        var parent = view.parent
        var absoluteElevation = 0.0f
        // Only View ancestors count. The walk stops at the first parent that is not a View, such
        // as the view root.
        while (parent is View) {
            absoluteElevation += ViewElevation.get(parent)
            parent = parent.parent
        }
        val state = drawable.drawableState
        if (state.parentAbsoluteElevation != absoluteElevation) {
            state.parentAbsoluteElevation = absoluteElevation
            drawable.updateZ()
        }
    }
}

fun setParentAbsoluteElevation(group: ViewGroup) {
    val background = group.background
    if (background is ShadowDrawable) {
        // Does nothing unless the group's background is a ShadowDrawable.
        setParentAbsoluteElevation(group, background)
    }
}

fun smear(hashCode: Int): Int {
    // Multiplies by a constant, rotates left 15 bits, then multiplies by a second constant. Int
    // arithmetic wraps on overflow.
    return Integer.rotateLeft(hashCode * -862048943, 15) * 461845907
}

fun <T> startCancellable(
    block: suspend JobCoroutine<T>.() -> T,
    receiver: JobCoroutine<T>,
    completion: JobCoroutine<T>,
) {
    try {
        // The coroutine is created without interception and then intercepted, so its first step
        // runs through the dispatcher chosen by CancellableResume.
        CancellableResume.resumeWith(
            block.createCoroutineUnintercepted(receiver, completion).intercepted(),
            Result.success(Unit),
        )
    } catch (e: Throwable) {
        // If starting throws, completion is failed with the same error before the error is
        // rethrown, so the job does not stay active.
        completion.resumeWith(Result.failure(e))
        throw e
    }
}

fun typeForIndex(index: Int): Int {
    // Maps index 0, 1 and 2 to 1, 2 and 3. Any other index, including negatives, falls back to 1.
    val values = intArrayOf(1, 2, 3)
    for (value in values) {
        if (value - 1 == index) {
            return value
        }
    }
    return 1
}

@Throws(x_2::class)
fun decodeFourBytes(byte1: Byte, byte2: Byte, byte3: Byte, byte4: Byte, resultArr: CharArray, resultPos: Int) {
    // Each continuation byte must be in 0x80..0xBF. The middle term is a combined range check on
    // the lead byte and the second byte, and it must evaluate to 0.
    if (isNotTrailingByte(byte2) ||
        (((byte2 + 112) + (byte1.toInt() shl 28)) shr 30) != 0 ||
        isNotTrailingByte(byte3) ||
        isNotTrailingByte(byte4)
    ) {
        throw x_2("Protocol message had invalid UTF-8.", 0)
    }
    // The lead byte contributes 3 bits and each continuation byte contributes 6, giving a 21-bit
    // code point.
    val codePoint = ((byte1.toInt() and 0x07) shl 18) or
        ((byte2.toInt() and 0x3F) shl 12) or
        ((byte3.toInt() and 0x3F) shl 6) or
        (byte4.toInt() and 0x3F)
    // Split the code point into a surrogate pair
    resultArr[resultPos] = ((codePoint ushr 10) + 55232).toChar()
    // Worked through for code point 0x1F600: 0x1F600 ushr 10 = 125, plus 55232 gives the high unit
    // 0xD83D. 0x1F600 and 0x3FF = 512, plus 56320 gives the low unit 0xDE00. Two chars are
    // written, so resultPos + 1 must be inside resultArr.
    resultArr[resultPos + 1] = ((codePoint and 0x3FF) + 56320).toChar()
}

@Throws(x_2::class)
fun decodeThreeBytes(byte1: Byte, byte2: Byte, byte3: Byte, resultArr: CharArray, resultPos: Int) {
    // Lead byte -32 (0xE0) needs a second byte of at least 0xA0, which rejects overlong forms.
    // Lead byte -19 (0xED) needs a second byte below 0xA0, which rejects surrogate code points.
    if (isNotTrailingByte(byte2) ||
        (byte1.toInt() == -32 && byte2 < -96) ||
        (byte1.toInt() == -19 && byte2 >= -96) ||
        isNotTrailingByte(byte3)
    ) {
        throw x_2("Protocol message had invalid UTF-8.", 0)
    }
    // 4 + 6 + 6 bits make one BMP char.
    resultArr[resultPos] = (((byte1.toInt() and 0xF) shl 12) or
        ((byte2.toInt() and 0x3F) shl 6) or
        (byte3.toInt() and 0x3F)).toChar()
}

@Throws(x_2::class)
fun decodeTwoBytes(byte1: Byte, byte2: Byte, resultArr: CharArray, resultPos: Int) {
    // Lead bytes below 0xC2 (signed -62) would give overlong two-byte encodings and are rejected.
    if (byte1 < -62 || isNotTrailingByte(byte2)) {
        throw x_2("Protocol message had invalid UTF-8.", 0)
    }
    resultArr[resultPos] = (((byte1.toInt() and 0x1F) shl 6) or (byte2.toInt() and 0x3F)).toChar()
}

/**
 * Signed bytes 0..127 are the ASCII range.
 */
fun isOneByte(value: Byte): Boolean = value >= 0

/**
 * Continuation bytes 0x80..0xBF are -128..-65 as signed bytes, so anything above -65 is not a
 * continuation byte.
 */
fun isNotTrailingByte(value: Byte): Boolean = value > -65

fun createChannel(capacity: Int, onBufferOverflow: OverflowPolicy = OverflowPolicy.SUSPEND): QueueChannel {
    // -2, -1, 0 and Int.MAX_VALUE select the buffered, conflated, rendezvous and unlimited modes.
    // For buffered and rendezvous, a non-SUSPEND policy switches to a one-slot DroppingChannel.
    return when (capacity) {
        // buffered
        -2 -> if (onBufferOverflow == OverflowPolicy.SUSPEND) {
            QueueChannel(ChannelDefaults.defaultCapacity)
        } else {
            DroppingChannel(1, onBufferOverflow)
        }
        // conflated
        -1 -> {
            require(onBufferOverflow == OverflowPolicy.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            DroppingChannel(1, OverflowPolicy.DROP_OLDEST)
        }
        // rendezvous
        0 -> if (onBufferOverflow == OverflowPolicy.SUSPEND) QueueChannel(0) else DroppingChannel(1, onBufferOverflow)
        // unlimited
        Int.MAX_VALUE -> QueueChannel(Int.MAX_VALUE)
        else -> if (onBufferOverflow == OverflowPolicy.SUSPEND) {
            // Any other capacity is used as given. For example, capacity 8 with DROP_OLDEST gives
            // DroppingChannel(8, DROP_OLDEST).
            QueueChannel(capacity)
        } else {
            DroppingChannel(capacity, onBufferOverflow)
        }
    }
}

/** Applies the migrations, then runs every clean-up, rethrowing the first failure with the others suppressed. */
suspend fun runMigrations(migrations: List<StoreMigration>, initializer: StoreInitializer) {
    val cleanUps = ArrayList<suspend () -> Unit>()
    // applyMigrations fills cleanUps while the update runs, so the clean-ups execute only after
    // update has returned.
    initializer.update { data -> applyMigrations(migrations, cleanUps, data) }
    var failure: Throwable? = null
    for (cleanUp in cleanUps) {
        try {
            // Every clean-up runs even after an earlier one fails.
            cleanUp()
        } catch (e: Throwable) {
            val first = failure
            if (first == null) {
                failure = e
            } else {
                first.addSuppressed(e)
            }
        }
    }
    failure?.let { throw it }
}

/** Returns the resolution intent when location settings need user action. */
suspend fun checkLocationSettings(client: SettingsApiClient): PendingIntent? {
    // The request list holds a single location request built here.
    val requests = arrayListOf(LocationRequestBuilder(100, 0L).build())
    val settingsRequest = LocationSettingsQuery(requests, true, false)
    // Any failure, including a successful read that returns a non-LocationSettingsResponse, ends
    // up in outcome instead of propagating.
    val outcome = runCatching {
        val call = ApiCallBuilder()
        call.autoResolve = true
        call.remoteCall = RemoteCallAdapter(24, settingsRequest)
        call.methodKey = 2426
        val task = client.doRead(0, call.build())
        task.await() as LocationSettingsResponse
    }
    // Only a SpecificApiException counts. Any other failure, or success, makes the function return
    // null.
    val apiException: ApiStatusException? = outcome.exceptionOrNull() as? SpecificApiException
    // 6: resolution required
    return apiException?.takeIf { it.status.statusCode == 6 }?.status?.resolution
}

suspend fun awaitLaidOut(view: View) {
    val attempts = 500
    // Polls every 10 ms for at most 500 attempts, about 5 seconds in total.
    for (attempt in 0 until attempts) {
        // Detaching during the wait fails at once instead of waiting out the remaining attempts.
        if (!view.isAttachedToWindow) {
            throw IllegalStateException("View not attached $view")
        }
        if (view.height != 0 && view.width != 0) {
            return
        }
        delay(10.milliseconds)
    }
    throw IllegalStateException("height or width is zero $view")
}

fun drawToBitmap(view: View): Result<Bitmap> = runCatching {
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // The background is filled first because a new ARGB_8888 bitmap is fully transparent. It is
    // black when LocationUtils.isNightMode reports true and white otherwise.
    canvas.drawColor(if (LocationUtils.isNightMode(view.context)) Color.BLACK else Color.WHITE)
    view.draw(canvas)
    bitmap
}

fun canMorph(nodesFrom: Array<PathNode>?, nodesTo: Array<PathNode>?): Boolean {
    // Either array being null means the two paths cannot be morphed.
    if (nodesFrom != null && nodesTo != null) {
        if (nodesFrom.size != nodesTo.size) {
            return false
        }
        for (i in nodesFrom.indices) {
            // Node types and parameter counts must match at every index. The parameter values
            // themselves may differ.
            if (nodesFrom[i].type != nodesTo[i].type || nodesFrom[i].params.size != nodesTo[i].params.size) {
                return false
            }
        }
        return true
    }
    return false
}

/** Returns 0 when granted, -1 when denied and -2 when the app op is denied. */
fun checkPermission(context: Context, permission: String): Int {
    val pid = Process.myPid()
    val uid = Process.myUid()
    var packageName: String? = context.packageName
    // -1 is PackageManager.PERMISSION_DENIED, and the app-op checks are skipped in that case.
    if (context.checkPermission(permission, pid, uid) == -1) {
        return -1
    }
    val sdk = Build.VERSION.SDK_INT
    // Below API 23 op stays null, so a granted runtime permission is enough there.
    val op = if (sdk >= 23) AppOpsApi23.permissionToOp(permission) else null
    if (op != null) {
        if (packageName == null) {
            val packagesForUid = context.packageManager.getPackagesForUid(uid)
            if (packagesForUid == null || packagesForUid.isEmpty()) {
                return -1
            }
            packageName = packagesForUid[0]
        }
        val ownPackageName = context.packageName
        val mode: Int
        if (Process.myUid() == uid && ownPackageName == packageName) {
            if (sdk >= 29) {
                val manager = AppOpsApi29.getAppOpsManager(context)
                val callingUid = Binder.getCallingUid()
                // A missing AppOpsManager counts as mode 1, which is nonzero and so leads to -2.
                var result = manager?.checkOpNoThrow(op, callingUid, packageName) ?: 1
                if (result == 0) {
                    val opPackageName = AppOpsApi29.getOpPackageName(context)
                    // The second check runs only when the first allowed the op, and it uses this
                    // process's uid with the op package name.
                    result = manager?.checkOpNoThrow(op, uid, opPackageName) ?: 1
                }
                mode = result
            } else {
                mode = if (sdk >= 23) {
                    AppOpsApi23.noteProxyOpNoThrow(AppOpsApi23.getSystemService(context) as AppOpsManager, op, packageName)
                } else {
                    1
                }
            }
        } else {
            mode = if (sdk >= 23) {
                AppOpsApi23.noteProxyOpNoThrow(AppOpsApi23.getSystemService(context) as AppOpsManager, op, packageName)
            } else {
                1
            }
        }
        // Any mode other than 0 (allowed) reports the app op as denied.
        if (mode != 0) {
            return -2
        }
    }
    return 0
}

fun toLongArray(value: Serializable?): LongArray? {
    // An IntArray is widened into a new LongArray. A LongArray is returned as the same instance,
    // and anything else, including null, gives null.
    if (value is IntArray) {
        val result = LongArray(value.size)
        for (i in value.indices) {
            result[i] = value[i].toLong()
        }
        return result
    }
    if (value is LongArray) {
        return value
    }
    return null
}

fun copyFloats(source: FloatArray, newLength: Int): FloatArray {
    if (newLength < 0) {
        throw IllegalArgumentException()
    }
    val length = source.size
    if (length < 0) {
        throw ArrayIndexOutOfBoundsException()
    }
    // When newLength exceeds the source size, the extra slots stay 0.0f. When it is smaller, the
    // copy is truncated.
    val count = Math.min(newLength, length)
    val result = FloatArray(newLength)
    System.arraycopy(source, 0, result, 0, count)
    return result
}

fun createCornerTreatment(cornerFamily: Int): CornerTreatment {
    // Family 1 gives a bevel. 0 and every unknown value give a round corner.
    return when (cornerFamily) {
        0 -> RoundCorner(5)
        1 -> BevelCorner(5)
        else -> RoundCorner(5)
    }
}

fun parsePathNodes(pathData: String): Array<PathNode> {
    val nodes = ArrayList<PathNode>()
    // start marks the command letter of the current segment. end scans ahead for the next letter.
    var end = 1
    var start = 0
    while (end < pathData.length) {
        // Advance to the next command letter; 'e' and 'E' belong to exponents
        while (end < pathData.length) {
            val ch = pathData[end]
            // (ch - 'Z') * (ch - 'A') <= 0 holds only for chars between 'A' and 'Z', and likewise
            // for lowercase, so the scan stops at any letter except e or E.
            if (((ch - 'Z') * (ch - 'A') <= 0 || (ch - 'z') * (ch - 'a') <= 0) && ch != 'e' && ch != 'E') {
                break
            }
            end++
        }
        val segment = pathData.substring(start, end).trim()
        if (segment.isNotEmpty()) {
            // Z/z segments carry no numbers. Every other segment is parsed from index 1, skipping
            // the command letter.
            val values = if (segment[0] != 'z' && segment[0] != 'Z') {
                try {
                    // The segment length is an upper bound on the number count. copyFloats trims
                    // the array to count afterwards.
                    val results = FloatArray(segment.length)
                    val length = segment.length
                    var numberStart = 1
                    var count = 0
                    while (numberStart < length) {
                        var numberEnd = numberStart
                        var isPrevExponent = false
                        var seenDot = false
                        var foundSeparator = false
                        var startsNextNumber = false
                        // Scans one number and stops at a space, a comma, a minus sign that does
                        // not begin the number, or a second dot. A minus right after e/E is kept
                        // as the exponent sign.
                        while (numberEnd < segment.length) {
                            when (segment[numberEnd]) {
                                ' ' -> {
                                    isPrevExponent = false
                                    foundSeparator = true
                                }
                                'E', 'e' -> isPrevExponent = true
                                ',' -> {
                                    isPrevExponent = false
                                    foundSeparator = true
                                }
                                '-' -> {
                                    // For example, in "M10-5.5.5" the minus at index 3 ends "10"
                                    // and begins "-5.5". The second dot then begins ".5", giving
                                    // [10, -5.5, 0.5].
                                    if (numberEnd != numberStart && !isPrevExponent) {
                                        foundSeparator = true
                                        startsNextNumber = true
                                    }
                                    isPrevExponent = false
                                }
                                '.' -> {
                                    if (!seenDot) {
                                        seenDot = true
                                    } else {
                                        foundSeparator = true
                                        startsNextNumber = true
                                    }
                                    isPrevExponent = false
                                }
                                else -> isPrevExponent = false
                            }
                            if (foundSeparator) {
                                break
                            }
                            numberEnd++
                        }
                        // Empty spans, such as those between consecutive separators, add no value.
                        if (numberStart < numberEnd) {
                            results[count] = segment.substring(numberStart, numberEnd).toFloat()
                            count++
                        }
                        // A minus or dot that ended the number also belongs to the next one, so it
                        // is not skipped. A space or comma is skipped.
                        numberStart = if (startsNextNumber) numberEnd else numberEnd + 1
                    }
                    copyFloats(results, count)
                } catch (e: NumberFormatException) {
                    // Wraps the parse error with the offending segment text.
                    throw RuntimeException("error in parsing \"$segment\"", e)
                }
            } else {
                FloatArray(0)
            }
            nodes.add(PathNode(segment[0], values))
        }
        start = end
        end++
    }
    // The scan loop never emits a final one-letter command. For example, in "M0 0z" the trailing z
    // is added here as a node with no params.
    if (end - start == 1 && start < pathData.length) {
        nodes.add(PathNode(pathData[start], FloatArray(0)))
    }
    return nodes.toTypedArray()
}

fun createPath(pathData: String): Path {
    val path = Path()
    val nodes = parsePathNodes(pathData)
    // Only errors from replaying the nodes are wrapped with the whole path string. Parse errors
    // come from parsePathNodes unwrapped.
    try {
        nodesToPath(nodes, path)
        return path
    } catch (e: RuntimeException) {
        throw RuntimeException("Error in parsing $pathData", e)
    }
}

fun deepCopyNodes(source: Array<PathNode>): Array<PathNode> {
    // Builds a new array, calling the PathNode(PathNode) constructor once per element.
    return Array(source.size) { PathNode(source[it]) }
}

/**
 * With a density of 2.75, 8 dp gives 22 px.
 */
fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

fun drawArrow(canvas: Canvas, from: Point, to: Point, headSize: Float, paint: Paint) {
    // Equal endpoints would make the length zero and the divisions below undefined, so nothing is
    // drawn.
    if (from == to) {
        return
    }
    val dxSquared = Math.pow((to.x - from.x).toDouble(), 2.0)
    val length = Math.sqrt(Math.pow((to.y - from.y).toDouble(), 2.0) + dxSquared).toFloat()
    // sin and cos are the unit direction from from to to. For from (0,0) and to (3,4), the length
    // is 5, sin is 0.8 and cos is 0.6.
    val sin = (to.y - from.y) / length
    val cos = (to.x - from.x) / length
    val halfHead = headSize / 2
    // halfHead scales the wing offsets, which ArrowGeometry.headOffset completes for the other
    // coordinate of each wing.
    val offset = (sin + cos) * halfHead
    val leftWing = PointF(to.x - offset, ArrowGeometry.headOffset(cos, sin, halfHead, to.y.toFloat()))
    val rightWing = PointF(ArrowGeometry.headOffset(sin, cos, halfHead, to.x.toFloat()), to.y - offset)
    canvas.drawLine(from.x.toFloat(), from.y.toFloat(), to.x.toFloat(), to.y.toFloat(), paint)
    val path = Path()
    // The head is a closed triangle from the tip through both wings, filled with the same paint as
    // the line.
    path.fillType = Path.FillType.EVEN_ODD
    path.moveTo(to.x.toFloat(), to.y.toFloat())
    path.lineTo(leftWing.x, leftWing.y)
    path.lineTo(rightWing.x, rightWing.y)
    path.close()
    canvas.drawPath(path, paint)
}

@JvmName("drawLabel")
fun drawTextBox(
    canvas: Canvas,
    text: String,
    offset: Int,
    margin: Int,
    paint: TextPaint,
    padding: Int,
    backgroundPaint: Paint,
    cornerRadius: Float,
): Rect {
    // The box and layout come from fitTextLayout, so the drawn text matches the size that was
    // fitted.
    val (box, layout) = fitTextLayout(canvas, text, offset, margin, paint, padding)
    canvas.drawRoundRect(RectF(box), cornerRadius, cornerRadius, backgroundPaint)
    val paddingValue = padding.toFloat()
    // box.top + padding equals the text rect's top, and margin + padding matches its left edge, so
    // the layout lands inside the padded box.
    val top = box.top + paddingValue
    // restoreToCount in finally undoes the translation even if layout.draw throws.
    val checkpoint = canvas.save()
    canvas.translate(margin + paddingValue, top)
    try {
        layout.draw(canvas)
    } finally {
        canvas.restoreToCount(checkpoint)
    }
    return box
}

fun dropFtsSyncTriggers(db: SqlDatabase) {
    // Names are collected first, so the cursor is closed before any DROP statement runs.
    val triggers = buildList {
        db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
            while (cursor.moveToNext()) {
                add(cursor.getString(0))
            }
        }
    }
    for (triggerName in triggers) {
        // Only triggers whose names carry this prefix are dropped. All other triggers stay.
        if (triggerName.startsWith("room_fts_content_sync_")) {
            db.execSQL("DROP TRIGGER IF EXISTS $triggerName")
        }
    }
}

fun entriesOf(entries: Array<Enum<*>>): EntryList = EntryList(entries)

fun formatByteSize(bytes: Long): String {
    if (bytes < 1024L) return "$bytes B"
    // The exponent comes from the highest set bit. For 1536 bytes, 63 - 53 = 10, and 10 / 10 = 1
    // selects 'K', so the result is "1.5 KB".
    val exp = (63 - bytes.countLeadingZeroBits()) / 10
    // Index 0 of the unit string is never reached, because values under 1024 already returned.
    val unit = " KMGTPE"[exp]
    return "%.1f %sB".format(bytes.toDouble() / (1L shl (exp * 10)), unit)
}

fun nonNullEntries(preferences: SharedPreferences): Map<String, Any> {
    val all = preferences.all
    val pairs = ArrayList<Pair<String, Any>>()
    for ((key, value) in all) {
        // Entries with null values are dropped. Keys come from a map, so no key repeats.
        val pair = if (value != null) Pair(key, value) else null
        if (pair != null) {
            pairs.add(pair)
        }
    }
    return pairs.toMap()
}

fun findActivity(context: Context): ActivityRef? {
    val activity = context as? ActivityRef
    if (activity != null) {
        return activity
    }
    // Unwraps ContextWrapper layers one at a time. Any non-wrapper context that is not an activity
    // ends the search with null.
    val wrapper = context as? ContextWrapper ?: return null
    val baseContext = wrapper.baseContext ?: return null
    return findActivity(baseContext)
}

fun getFuture(resolver: FutureResolver): CompleterFuture {
    val completer = Completer()
    completer.cancellationFuture = CancellationFuture()
    // Completer and future point at each other, so the resolver can complete the returned future
    // through the completer.
    val future = CompleterFuture(completer)
    completer.future = future
    // The resolver's class is the default tag. A non-null value returned by attachCompleter
    // replaces it.
    completer.tag = resolver.javaClass
    try {
        val tag = resolver.attachCompleter(completer)
        if (tag != null) {
            completer.tag = tag
        }
    } catch (e: Exception) {
        // An exception from attachCompleter fails the returned future instead of being thrown to
        // the caller.
        future.delegate.setException(e)
    }
    return future
}

fun hasBluetoothPermission(): Boolean {
    return if (Build.VERSION.SDK_INT >= 31) {
        // On API 31 and above, both permissions must be granted. Earlier levels check only
        // BLUETOOTH.
        setOf("android.permission.BLUETOOTH", "android.permission.BLUETOOTH_CONNECT").all { it.isPermissionGranted() }
    } else {
        "android.permission.BLUETOOTH".isPermissionGranted()
    }
}

fun SettingsRepository.configState(scope: AppScope): SharedState {
    val repository = this
    // Same sharing pattern as primaryState, but fed by emitConfig and seeded with the config's
    // default value.
    return FlowFactory.share(FlowFactory.create { repository.emitConfig(this) }, scope, repository.config.defaultValue)
}

fun contentOf(state: LoadState): ContentResult? = when (state) {
    is Success -> state.content
    is Failure -> state.content
    is Pending -> state.content
    // Idle has no content. Every other state exposes the content it holds.
    Idle -> null
}

suspend fun captureBitmap(view: View): Result<Bitmap> = runCatching {
    if (Build.VERSION.SDK_INT < 26) {
        // Below API 26 the view is drawn directly onto a canvas.
        drawToBitmap(view).getOrThrow()
    } else {
        // From API 26, PixelCopy needs the window of the Activity found by unwrapping the view's
        // context. Without one, the Result carries an IllegalArgumentException.
        val window = findActivity(view.context)?.window
            ?: throw IllegalArgumentException("No Window")
        copyPixels(view, window).getOrThrow()
    }
}
