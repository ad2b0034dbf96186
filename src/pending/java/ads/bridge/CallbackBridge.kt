package ads.bridge

import imaging.IntFlagValueAlt

import binder.CallbackOptions
import binder.LoadCallbackProxy
import binder.MessageCallbackProxy
import binder.ParcelCodec

import recycler.BoundsCallback
import recycler.IntNodeValue
import recycler.ItemLayoutParams

import sync.ConfigB

import android.content.Context
import android.os.Parcel
import android.os.RemoteException
import android.os.StatFs
import android.util.Log
import android.view.MenuItem
import android.view.View

import com.bytedance.sdk.component.Sg.YFl.EH
import com.bytedance.sdk.component.Sg.YFl.Sg_2
import com.bytedance.sdk.component.Sg.YFl.rkt
import com.bytedance.sdk.component.Sg.YFl.tN
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.android.gms.location.LocationAvailability
import com.google.android.material.bottomnavigation.BottomNavigationView

import `j$`.util.concurrent.ConcurrentHashMap

import actions.PendingAction
import adapters.AdLoadCallback
import adsapi.AdCallback
import app.errors3.ErrorDetails
import app.ipc.SafeParcelWriter
import audience.MediaNativeAd
import channels.Sink
import config.AppSettings
import config.DelegateHost
import config.SettingsTransform
import coroutines.PendingContinuation
import crashfiles.FileStore
import crashutil.IoUtils
import defaults.DefaultTransform
import delegates.LifecycleDelegate
import events.Event
import events.EventHandler
import events.EventSubscriber
import flow.Emitter
import flow.EmitterSource
import flowinternal.CheckedEmitter
import app.tasks.ListenerHolder
import gmsapi.ListenerKey
import gmsapi.RemoteAction
import gmsapi.ResultCallback
import gmsclient.RequestData
import http.ClientBuilder
import http.HttpClient
import http.ResponseCache
import inject.InstanceProvider
import json.JsonEncoderConfig
import json.JsonValueWriter
import location.LocationClient
import location.LocationCodec
import location.LocationListenerStub
import location.LocationService
import location.StatusCallback
import location.UpdateRequest
import location.reader.ReaderState
import logging.AdLogger
import media.MediaCache
import menu.MenuCallback
import menu.MenuModel
import modules.ContextModule
import numbers.MathUtil
import orientation.OrientationEvent
import orientation.OrientationObserver
import app.measure.OrientationSensor
import orientation.OrientationUpdate
import pangle.AppOpenAdHolder
import pangle.NativeAdHolder
import pangle.RewardedAdHolder
import parcels.ParcelUtil
import prefs.DefaultSettings
import prefs.SettingsRepository
import relay.EventForwarder
import rewards.RewardAdapter
import rotation.RotationObserver
import rotation.RotationState
import sensors.DeviceOrientation
import choices.IndexedChoices
import tasks.SuccessListener
import app.tasks5.TaskSource
import telemetry.TelemetryClient
import telemetry.TelemetryService
import threads.MainThread
import timing.TimeSource
import tracking.TrackerCallback
import transforms.CurrentTransform
import values.ValueMapper
import views.OverlayView

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.io.StringWriter
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.coroutineContext

import org.json.JSONException
import org.json.JSONObject

class CallbackBridge(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) :
    PreloadListener, EmitterSource, MenuCallback,
    RemoteAction, tN, InstanceProvider, AdLoadCallback, AdCallback, BoundsCallback,
    MediaViewListener, SuccessListener, PAGAppOpenAdInteractionListener,
    PAGNativeAdInteractionListener, PAGRewardedAdInteractionListener, EventHandler,
    EventSubscriber, ResultCallback, ValueMapper {

    companion object {
        @JvmField
        var instance: CallbackBridge? = null

        @Throws(CacheFileException::class)
        private fun openFile(file: File, mode: String): RandomAccessFile {
            try {
                return RandomAccessFile(file, mode)
            } catch (e: FileNotFoundException) {
                throw CacheFileException(e)
            }
        }

        private fun buildClient(context: Context): HttpClient {
            val builder = IntFlagValueAlt.sharedBuilder
            val file = File(context.applicationContext.cacheDir, "picasso-cache")
            if (!file.exists()) {
                file.mkdirs()
            }
            // Cache size: 2% of the disk, kept between 5 MB and 50 MB.
            var size = 5242880L
            try {
                val fs = StatFs(file.absolutePath)
                size = fs.blockCountLong * fs.blockSizeLong / 50L
            } catch (e: IllegalArgumentException) {
            }
            val max = Math.max(Math.min(size, 52428800L), 5242880L)
            val clientBuilder = ClientBuilder()
            clientBuilder.cache = ResponseCache(file, max)
            return HttpClient(clientBuilder)
        }
    }

    constructor(kind: Int) : this(
        kind,
        if (kind == 28) ConcurrentHashMap<Any, Any>(16) else AtomicBoolean(false)
    )

    @Throws(CacheFileException::class)
    constructor(file: File, mode: String) : this(1, openFile(file, mode))

    constructor(store: FileStore) : this(
        2,
        File(store.filesDir as File, "com.crashlytics.settings.json")
    )

    constructor(context: Context) : this(12, buildClient(context))

    constructor(block: suspend (CheckedEmitter) -> Unit) : this(4, block)

    private fun doNothing() {}

    override fun onMenuItemSelected(listener: MenuModel, item: MenuItem): Boolean {
        return (target as BottomNavigationView)
            .let { navigation -> navigation.e?.onItemSelected(item)?.not() ?: false }
    }

    override fun onMenuModeChange(listener: MenuModel) {}

    override fun provide(): Any? {
        val context = (target as ContextModule).context
        val store = synchronized(SettingsRepository::class.java) {
            if (SettingsRepository.instance == null) {
                val defaults = DefaultSettings.INSTANCE
                SettingsRepository.instance = SettingsRepository(context)
            }
            SettingsRepository.instance
        }
        if (store == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return store
    }

    override fun childAt(index: Int): View {
        return (target as IntNodeValue).childAt(index)
    }

    override fun parentStart(): Int {
        return (target as IntNodeValue).startPadding()
    }

    override fun childStart(child: View): Int {
        val node = (child.layoutParams as ItemLayoutParams).decorInsets
        val params = child.layoutParams as ItemLayoutParams
        return child.left - node.left - params.leftMargin
    }

    override fun childEnd(child: View): Int {
        val node = (child.layoutParams as ItemLayoutParams).decorInsets
        val params = child.layoutParams as ItemLayoutParams
        return child.right + node.right + params.rightMargin
    }

    override fun parentEnd(): Int {
        val layout = target as IntNodeValue
        return layout.width - layout.endPadding()
    }

    override fun YFl(call: Sg_2, e: IOException) {
        (target as MediaCache).responseOk = false
        (target as MediaCache).expectedLength = -1L
    }

    override fun YFl(call: Sg_2, response: EH?) {
        if (response == null) {
            (target as MediaCache).responseOk = false
            (target as MediaCache).expectedLength = -1L
            return
        }

        var input: InputStream? = null
        var body: rkt? = null

        try {
            (target as MediaCache).responseOk = response.AlY()

            if (!(target as MediaCache).responseOk) {
                (target as MediaCache).responseOk = false
                (target as MediaCache).expectedLength = -1L
                return
            }

            body = response.vc()
            if ((target as MediaCache).responseOk && body != null) {
                (target as MediaCache).expectedLength =
                    body.YFl() + (target as MediaCache).startOffset
                input = body.tN()
            }

            if (input == null) {
                return
            }

            val buffer = ByteArray(8192)

            var offset = (target as MediaCache).startOffset
            var totalBytes: Long = 0
            var bufferStartIndex = 0

            while (true) {
                val bytesRead = input.read(
                    buffer,
                    bufferStartIndex,
                    buffer.size - bufferStartIndex
                )

                if (bytesRead == -1) {
                    break
                }

                bufferStartIndex += bytesRead
                totalBytes += bytesRead

                val shouldFlush =
                    totalBytes % 8192L == 0L ||
                        totalBytes == (target as MediaCache).expectedLength - (target as MediaCache).startOffset

                val totalSizeBytes =
                    (target as MediaCache).expectedLength

                val startOffset = offset
                val current = (target as MediaCache).startOffset

                (target as MediaCache).listener.pDU()
                (target as MediaCache).listener.GA()

                if (shouldFlush) {
                    synchronized((target as MediaCache).lock) {
                        val cacheFile =
                            (target as MediaCache).randomAccessFile

                        val position =
                            startOffset.toInt()

                        (target as MediaCache).listener.pDU()

                        try {
                            cacheFile.seek(position.toLong())
                            cacheFile.write(
                                buffer,
                                0,
                                bufferStartIndex
                            )
                        } catch (e: Throwable) {
                            // Ignore cache write failures.
                        }

                        offset += bufferStartIndex.toLong()
                        bufferStartIndex = 0
                    }
                }
            }

            (target as MediaCache).listener.GA()
        } catch (e: Throwable) {
            (target as MediaCache).responseOk = false
            (target as MediaCache).expectedLength = -1L
        } finally {
            try {
                input?.close()
                body?.close()
                response.close()

                if (
                    (target as MediaCache).responseOk &&
                    (target as MediaCache).cacheFile.length() == (target as MediaCache).expectedLength
                ) {
                    MediaCache.complete(target as MediaCache)
                }
            } catch (e: Throwable) {
                // Ignore close failures.
            }
        }
    }

    override fun mapValue(key: Any?, value: Any?): Any? {
        val rawKey = value as String
        val source = target as IndexedChoices
        val parser = source.range.mapper
        val allKeys = source.options
        val position = allKeys.indexOf(rawKey) + source.range.base
        val index = parser.mapValue(key, position) as Int?
        return if (index != null) {
            allKeys.get(index - source.range.base) as String
        } else {
            null
        }
    }

    override fun accept(value: Any?, callback: Any?) {
        when (kind) {
            7 -> {
                val sdk = value as TelemetryClient
                val future = callback as TaskSource
                val subject = sdk.service() as TelemetryService

                val request = Parcel.obtain()
                request.writeInterfaceToken(subject.descriptor)
                val signal = ParcelUtil.flag
                val arguments = target as RequestData?

                if (arguments == null) {
                    request.writeInt(0)
                } else {
                    request.writeInt(1)
                    arguments.writeToParcel(request, 0)
                }

                try {
                    subject.remote.transact(1, request, null, 1)
                } finally {
                    request.recycle()
                }

                future.setResult(null)
            }

            else -> {
                val future = callback as TaskSource
                val sdk = value as LocationClient

                val target = (target as ListenerHolder).key as ListenerKey?
                if (target != null) {
                    synchronized(sdk.listeners) {
                        val signal =
                            sdk.listeners.remove(target) as LocationListenerStub?

                        if (signal == null) {
                            future.setResult(false)
                        } else {
                            signal.release()

                            val subject = sdk.service() as LocationService
                            val listener =
                                StatusCallback(true, future)

                            val arguments = UpdateRequest(
                                2,
                                null,
                                signal,
                                listener
                            )

                            val parcel = subject.obtainRequest()
                            LocationCodec.write(parcel, arguments)
                            subject.callRemote(parcel, 75)
                        }
                    }
                }
            }
        }
    }

    override fun onResult(value: Any?) {
        when (kind) {
            26 -> {
                val event = value as OrientationEvent
                val manager = target as DeviceOrientation

                when (event.kind) {
                    0 -> {
                        val sensor =
                            event.owner as OrientationSensor

                        val isLandscape = manager.hasPrimaryHeading()
                        val value1 = if (isLandscape) {
                            manager.primaryHeading
                        } else {
                            manager.fallbackHeading
                        }

                        val rotation =
                            MathUtil.round(manager.angle)
                        val type =
                            MathUtil.round(value1)

                        val state = OrientationUpdate(
                            if (type < 180) {
                                type
                            } else {
                                null
                            },
                            rotation
                        )

                        val holder =
                            sensor.listenerRef as WeakReference<*>
                        val callbackBridge =
                            holder.get() as OrientationObserver?

                        callbackBridge?.let {
                            (it.channel as Sink).offer(state)
                        }
                    }

                    else -> {
                        val sensor =
                            event.owner as OrientationSensor

                        val isLandscape = manager.hasPrimaryHeading()
                        val heading = if (isLandscape) {
                            manager.primaryHeading
                        } else {
                            manager.fallbackHeading
                        }

                        val value1 =
                            MathUtil.round(manager.angle)
                        val type =
                            MathUtil.round(heading)

                        val state = RotationState(
                            if (type < 180) {
                                type
                            } else {
                                null
                            },
                            value1
                        )

                        val holder =
                            sensor.listenerRef as WeakReference<*>
                        val callbackBridge =
                            holder.get() as RotationObserver?

                        callbackBridge?.let {
                            when (it.mode) {
                                0 -> (it.target as Sink).offer(state)
                                else -> {
                                    val overlay =
                                        it.target as OverlayView

                                    overlay.rotation = state.angle
                                    overlay.invalidate()
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                val event = value as TrackerCallback
                val manager = target as LocationAvailability
                val reader = event.tracker

                if (reader.state != ReaderState.Stopped) {
                    reader.setState(
                        if (manager.d < 1000) {
                            ReaderState.Running
                        } else {
                            ReaderState.Connecting
                        }
                    )
                }
            }
        }
    }

    override fun onEvent(value: Event) {
        (target as EventForwarder).forward(value)
    }

    override fun handle(value: Event) {
        val config = target as ConfigB
        synchronized(config.lock) {
            config.pending = false
        }
    }

    override fun afterExecute(task: PreloadTask) {
        val priority = task.priority()

        val map =
            (target as Preloader).pendingTasks

        synchronized(map) {
            ((target as Preloader)
                .pendingTasks
                .get(priority) as MutableMap<Any?, Any?>?)
                ?.remove(task.key)
        }

        if (ProxyConfig.debug) {
            Log.d(
                "TAG_PROXY_Preloader",
                "afterExecute, key: ${task.key}"
            )
        }
    }

    override suspend fun collect(collector: Emitter) {
        val safe = CheckedEmitter(collector, coroutineContext)

        try {
            (target as suspend (CheckedEmitter) -> Unit).invoke(safe)
        } finally {
            safe.release()
        }
    }

    override fun onFailure(exception: Exception) {
        (target as PendingContinuation).resumeWith(Result.failure(exception))
    }

    override fun onAdClicked() {
        when (kind) {
            20 -> {
                (target as AppOpenAdHolder).adCallback
                    ?.reportAdClicked()
            }

            21 -> {
                (target as NativeAdHolder).adCallback
                    ?.reportAdClicked()
            }

            else -> {
                (target as RewardedAdHolder).adCallback
                    ?.reportAdClicked()
            }
        }
    }

    override fun onAdDismissed() {
        when (kind) {
            20 -> {
                (target as AppOpenAdHolder).adCallback
                    ?.onAdClosed()
            }

            21 -> {}

            else -> {
                (target as RewardedAdHolder).adCallback
                    ?.onAdClosed()
            }
        }
    }

    override fun onAdShowed() {
        when (kind) {
            20 -> {
                val bridge = target as AppOpenAdHolder
                bridge.adCallback?.let { callback ->
                    callback.onAdOpened()
                    bridge.adCallback.reportAdImpression()
                }
            }

            21 -> {
                (target as NativeAdHolder).adCallback
                    ?.reportAdImpression()
            }

            else -> {
                val bridge = target as RewardedAdHolder
                bridge.adCallback?.let { callback ->
                    callback.onAdOpened()
                    bridge.adCallback.reportAdImpression()
                }
            }
        }
    }

    override fun onUserEarnedReward(item: PAGRewardItem) {
        val reward = RewardAdapter(
            18,
            item
        )

        (target as RewardedAdHolder).adCallback
            ?.rewardUser(reward)
    }

    override fun onUserEarnedRewardFail(code: Int, message: String?) {
        val msg = SafeParcelWriter.buildError(
            code,
            "Failed to reward user: $message"
        )

        Log.d(PangleMediationAdapter.TAG, msg.toString())
    }

    override fun onSuccess(value: Any?): Any? {
        if (value != null) {
            throw ClassCastException()
        }

        AdLogger.logMessage(
            "Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad."
        )

        try {
            val callback = target as LoadCallbackProxy
            val parcel = callback.obtainRequest()
            parcel.writeString("Adapter returned null.")
            callback.sendRequest(parcel, 2)
        } catch (e: RemoteException) {
            AdLogger.logThrowable("", e)
        }

        return null
    }

    override fun onLoadFailure(value: ErrorDetails) {
        try {
            val callback = target as LoadCallbackProxy
            val errorInfo = value.toAdError()
            val parcel = callback.obtainRequest()
            ParcelCodec.write(parcel, errorInfo)
            callback.sendRequest(parcel, 3)
        } catch (e: RemoteException) {
            AdLogger.logThrowable("", e)
        }
    }

    override fun onVolumeChange(mediaView: MediaView, volume: Float) {}
    override fun onFullscreenForeground(mediaView: MediaView) {}
    override fun onFullscreenBackground(mediaView: MediaView) {}
    override fun onEnterFullscreen(mediaView: MediaView) {}
    override fun onExitFullscreen(mediaView: MediaView) {}

    override fun onPlay(mediaView: MediaView) {}

    override fun onPause(mediaView: MediaView) {}

    override fun onComplete(mediaView: MediaView) {
        (target as MediaNativeAd).videoCallback
            ?.onVideoComplete()
    }

    constructor(b: LoadCallbackProxy, c: CallbackOptions) : this(14, b)

    fun syncAndClose() {
        val file = target as RandomAccessFile?
        val handler = MainThread.handler
        if (file != null) {
            try {
                file.fd.sync()
                file.close()
            } catch (e: Throwable) {
            }
        }
    }

    fun encode(value: Any?): String {
        val writer = StringWriter()
        try {
            val config = target as JsonEncoderConfig
            val jsonWriter = JsonValueWriter(
                writer,
                config.objectEncoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNulls
            )
            jsonWriter.write(value)
            jsonWriter.finish()
            jsonWriter.jsonOutput.flush()
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    fun onDelegateCreated(delegate: LifecycleDelegate) {
        val host = target as DelegateHost
        host.delegate = delegate
        val iterator = (host.pendingActions as LinkedList<*>).iterator()
        while (iterator.hasNext()) {
            (iterator.next() as PendingAction).execute()
        }
        (host.pendingActions as LinkedList<*>).clear()
        host.savedState = null
    }

    fun sendStringToRemote(value: String?) {
        try {
            val callback = target as MessageCallbackProxy
            val parcel = callback.obtainRequest()
            parcel.writeString(value)
            callback.sendRequest(parcel, 1)
        } catch (e: RemoteException) {
            AdLogger.logThrowable("", e)
        }
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): AppSettings {
        val version = json.getInt("settings_version")
        val transform: SettingsTransform
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version +
                    ". Using default settings values.",
                null
            )
            transform = DefaultTransform(1)
        } else {
            transform = CurrentTransform(2)
        }
        return transform.toSettings(target as TimeSource, json)
    }

    fun readCachedSettings(): JSONObject? {
        val loggable = Log.isLoggable("FirebaseCrashlytics", 3)
        var json: JSONObject? = null
        var stream: FileInputStream? = null
        if (loggable) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        try {
            val file = target as File
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            stream = FileInputStream(file)
            val text = IoUtils.readFully(stream)
            json = JSONObject(text)
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            IoUtils.closeQuietly(stream, "Error while closing settings cache file.")
        }
        return json
    }

}
