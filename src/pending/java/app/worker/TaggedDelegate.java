/*
 * Bundles many unrelated callbacks into one class: kind records which role an instance plays and
 * delegate holds the object that role acts on. Methods with a switch pick their branch by kind,
 * while the rest cast delegate straight to the type they need. Each instance therefore works only
 * for the methods that match what it was built with, and any other call ends in a
 * ClassCastException. The static buildPreloadUrl and the setup in initProxyServer share the
 * LocalSocketServer singleton and the ProxyConfig settings.
 */
package app.worker;

import ads.binder.AdapterCallbackProxy;
import ads.binder.BinderProxy;
import ads.binder.IMediationAdapterListener;
import ads.binder.IntDescriptorHolder;
import ads.binder.ParcelHelper;
import ads.binder.RewardItem;
import ads.bridge.CallbackBridge;
import ads.bridge.DownloadTask;
import ads.bridge.LocalSocketServer;
import ads.bridge.Preloader;
import ads.bridge.ProxyConfig;
import ads.bridge.ProxyTask;
import ads.bridge.StatsListener;
import ads.internal.client.AdEventParcel;
import adcallbacks.AdEventListener;
import adcallbacks.AdLoadCallback;
import adcallbacks.InterstitialCallback;
import adlog.AdLogger;
import app.connectivity.GnssLocationProvider;
import app.connectivity.SourceHolder;
import app.core4.LoadCallback;
import app.errors3.ErrorDetails;
import app.flow.FlowCollector;
import app.flow.MutableSharedState;
import app.flow.SharedState;
import app.flow.ValueCollector;
import app.model3.LabelSource;
import app.render.IntValue;
import app.tasks.IdentityKey;
import app.tasks.ListenerHolder;
import app.tasks.PairConsumer;
import app.tasks.ValueListener;
import app.tasks5.TaskSource;
import appenv.AppContextHolder;
import checks.Intrinsics;
import common.ConfigCache;
import common.ConfigLoader;
import common.ConfigNode;
import common.ConfigReceiver;
import common.ConfigSnapshot;
import common.ConfigState;
import common.ConfigStore;
import common.IntBooleanValue;
import common.IntEventValue;
import common.LazyProvider;
import common.Supplier;
import coroutines.context.Continuation;
import di.Source;
import diskcache.DiskCache;
import hashing.KeyHasher;
import holders.ValueHolder;
import location.reader.ReaderState;
import locationclient.ClientManager;
import locationclient.ListenerRegistry;
import locationclient.LocationClientImpl;
import locationclient.LocationServiceProxy;
import locationclient.ParcelUtil;
import locationclient.StatusCallback;
import locationmodel.RemovalRequest;
import lanretor.ConfigListener;
import lanretor.TaskRunnable;
import media.MediaSource;
import pangle.InterstitialAdapter;
import preload.PreloadThread;
import remote.ListenerRecord;
import remote.RemoteClient;
import rtb.SignalCallback;
import textcache.MemoryCache;
import textcache.SharedBuffers;
import ui.coordinator.DragContext;
import ui.list.BoundsCallback;
import ui.list.IntNodeValue;
import ui.list.IntTextValue;
import ui.walk.InsetsHolder;
import ui.walk.InsetsListener;
import ui.walk.ViewTagHolder;
import urls.UrlUtils;
import workmodel.PreferenceEntry;

import android.app.ActivityManager;
import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.work.impl.WorkDatabase;

import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.google.android.gms.location.LocationResult;

import j$.util.Objects;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class TaggedDelegate implements StatsListener, SharedState, FlowCollector, InsetsListener, LoadCallback, AdLoadCallback, AdEventListener, LabelSource, BoundsCallback, BiddingTokenCallback, PAGInterstitialAdInteractionListener, ConfigReceiver, ConfigListener, Supplier, TaskRunnable, PairConsumer, ValueListener, Source {
    /**
     * Selects the branch in provide, onValue, getRewardAmount and getLabel; no other method reads
     * it.
     */
    public final int kind;
    /**
     * Not final: initProxyServer replaces it with the preload thread it starts, and the kind-only
     * constructor leaves it null until then.
     */
    public Object delegate;

    public TaggedDelegate(int kind) {
        this.kind = kind;
    }

    public TaggedDelegate(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Sends the removal request to the remote location service as transaction 63. The parcel
     * carries the request, a callback binder built around the given task source, and a null
     * string.
     */
    @Override

    public void accept(Object clientObject, Object sourceObject) {
        TaskSource taskSource = (TaskSource) sourceObject;
        RemoteClient client = (LocationClientImpl) clientObject;
        RemovalRequest request = (RemovalRequest) this.delegate;
        BinderProxy service = (LocationServiceProxy) client.getService();
        StatusCallback callback = new StatusCallback(0, taskSource);
        Parcel parcel = service.obtainRequestParcel();
        ParcelUtil.writeTyped(parcel, request);
        parcel.writeStrongBinder(callback);
        parcel.writeString(null);
        service.transactVoidSwitch(parcel, 63);
    }

    /**
     * Rewrites a media URL so that it goes through the local proxy. The source URL comes back
     * unchanged when no key can be formed, the server is not ready, or no query fits the length
     * limit.
     */
    public static String buildPreloadUrl(MediaSource mediaSource) {
        boolean noCacheKey = TextUtils.isEmpty(mediaSource.getCacheKey());
        String rawKey = !noCacheKey ? mediaSource.getCacheKey() : mediaSource.getUrl();
        LocalSocketServer server = LocalSocketServer.getInstance();
        String[] urls = {mediaSource.getUrl()};
        server.getClass();
        // The server counts as ready only when it has a listener and a callback and its state is
        // 1.
        if (TextUtils.isEmpty(rawKey) || server.listener == null || server.callback == null || server.state.get() != 1) {
            return urls[0];
        }
        // A null list from UrlUtils also falls back to the source URL.
        ArrayList urlList = UrlUtils.toList(urls);
        if (urlList == null) {
            return urls[0];
        }
        // a key taken from the source is used as is, a URL is hashed first
        String key = !noCacheKey ? rawKey : KeyHasher.hash(rawKey);
        StringBuilder sb = new StringBuilder(512);
        String query = null;
        String candidate = null;
        while (true) {
            // drop trailing URLs until the query fits, keeping at least one
            if (candidate != null) {
                if (urlList.size() == 1) {
                    break;
                }
                urlList.remove(urlList.size() - 1);
            }
            sb.delete(0, sb.length());
            sb.append("rk=").append(Uri.encode(rawKey));
            sb.append("&");
            sb.append("k=").append(Uri.encode(key));
            int size = urlList.size();
            for (int i = 0; i < size; i++) {
                sb.append("&");
                sb.append("u").append(i).append("=");
                sb.append(Uri.encode((String) urlList.get(i)));
            }
            candidate = sb.toString();
            // With a single URL the loop runs at most twice. For example, if the encoded rk, k and
            // u0 parts come to 4000 characters, the first pass fails the 3072 limit. The second
            // pass finds one URL left and breaks with query still null, so the source URL is
            // returned.
            if (candidate.length() <= 3072) {
                query = candidate;
                break;
            }
        }
        if (query == null) {
            return urls[0];
        }
        // the local proxy is reached over plain http
        return ("https://" + LocalSocketServer.localAddress() + ":" + server.port + "?" + query).replaceFirst("s", "");
    }

    /**
     * Adds this download's read and write counts to the owning proxy task and wakes every thread
     * waiting on the download's lock. Once the download reaches state 2, it also delivers the
     * owner's result.
     */
    @Override
    public void accumulateStats(DownloadTask task) {
        ProxyTask proxyTask = (ProxyTask) this.delegate;
        proxyTask.readCount.addAndGet(task.readCount.get());
        proxyTask.writeCount.addAndGet(task.writeCount.get());
        synchronized (task.lock) {
            task.lock.notifyAll();
        }
        if (task.state.get() == 2) {
            ProxyTask owner = (ProxyTask) this.delegate;
            owner.callback.deliver(owner.result(), null);
        }
    }

    public void afterExecute(ProxyTask proxyTask) {
        if (ProxyConfig.debug) {
            Log.d("ProxyServer", "afterExecute, ProxyTask: " + proxyTask);
        }
        // The task's set is looked up by group key under the connections lock; a key with no set
        // is ignored.
        int groupKey = proxyTask.groupKey();
        synchronized (((LocalSocketServer) this.delegate).connections) {
            Set set = (Set) ((LocalSocketServer) this.delegate).connections.get(groupKey);
            if (set != null) {
                set.remove(proxyTask);
            }
        }
    }

    /**
     * Starts the proxy cache stack once. A non-null delegate means an earlier call got far enough
     * to create the preload thread, so later calls return true at once.
     */
    public boolean initProxyServer() {
        DiskCache diskCache;
        if (((PreloadThread) this.delegate) != null) {
            return true;
        }
        File file = new File(AppContextHolder.context.getCacheDir(), "proxy_cache");
        if (!file.exists()) {
            file.mkdirs();
        }
        try {
            diskCache = new DiskCache(file);
            // 104857600 bytes is 100 MiB; the trim task is cancelled and posted again so that it
            // runs 10 seconds after this call.
            diskCache.maxSize = 104857600L;
            diskCache.handler.removeCallbacks(diskCache.trimTask);
            diskCache.handler.postDelayed(diskCache.trimTask, 10000L);
        } catch (IOException e) {
            diskCache = null;
        }
        // Without a disk cache nothing else is set up and the caller gets false.
        if (diskCache == null) {
            return false;
        }
        ProxyConfig.cacheEnabled = true;
        ProxyConfig.preloadEnabled = true;
        ProxyConfig.cacheMode = 1;
        LocalSocketServer server = LocalSocketServer.getInstance();
        // the server thread is started only once
        if (server.started.compareAndSet(false, true)) {
            Thread serverThread = new Thread(server.serverLoop);
            serverThread.setName("csj_proxy_server");
            serverThread.start();
        }
        try {
            PreloadThread preloadThread = new PreloadThread();
            // The thread is stored in delegate before it starts, and that is the value the early
            // return above checks.
            this.delegate = preloadThread;
            preloadThread.setName("csj_video_cache_preloader");
            ((PreloadThread) this.delegate).start();
            // Any exception while starting the preloader or setting up ProxyConfig makes the call
            // return false.
            ProxyConfig.init(diskCache, AppContextHolder.context);
            Preloader.getInstance();
        } catch (Exception e2) {
            return false;
        }
        // 10485759 bytes is one byte short of 10 MiB.
        int maxPreloadSize = 10485759;
        Preloader.getInstance().maxPreloadSize = maxPreloadSize;
        if (ProxyConfig.debug) {
            Log.i("TAG_PROXY_Preloader", "MaxPreloadSize: " + maxPreloadSize);
        }
        return true;
    }

    @Override
    public Object provide() {
        // Kind 19 wraps the node's parent and 21 builds a loader around the nested delegate with
        // the checked default store. Kind 22 asks a lazy provider and fails on null, and 28
        // returns a held value. Any other kind reads an IntValue from a Source and rejects null.
        switch (this.kind) {
            case 19:
                ConfigNode configNode = (ConfigNode) this.delegate;
                return new ConfigCache((ConfigNode) configNode.parent);
            case 21:
                ConfigStore store = IntBooleanValue.defaultStore;
                IntEventValue.check(store);
                return new ConfigLoader((TaggedDelegate) this.delegate, store);
            case 22:
                LazyProvider lazyProvider = (LazyProvider) this.delegate;
                if (lazyProvider != null) {
                    return lazyProvider.provide();
                }
                throw new IllegalStateException();
            default:
                IntValue value = (IntValue) ((Source) this.delegate).provide();
                if (value != null) {
                    return value;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            case 28:
                return ((ValueHolder) this.delegate).value;
        }
    }

    @Override
    public void onValue(Object obj) {
        // Kind 25 feeds a location result to a provider; every other kind treats delegate as a
        // listener registry and releases its record.
        switch (this.kind) {
            case 25:
                SourceHolder holder = (SourceHolder) obj;
                holder.getClass();
                LocationResult locationResult = (LocationResult) this.delegate;
                Intrinsics.checkNotNull(locationResult, "locationResult");
                GnssLocationProvider locationProvider = holder.fetcher;
                if (locationProvider.state != ReaderState.Stopped) {
                    List locations = locationResult.a;
                    // Only the newest location, the last in the list, is posted. An empty result
                    // posts null, and nothing is posted once the provider is stopped.
                    locationProvider.postLocation(locations.isEmpty() ? null : (Location) locations.get(locations.size() - 1));
                }
                break;
            default:
                ListenerRecord record = ((ListenerRegistry) this.delegate).record;
                IdentityKey key;
                // The record is marked inactive and its key is read under the record's lock, while
                // the release call happens after the lock is dropped; a null key skips the
                // release.
                synchronized (record) {
                    record.active = false;
                    key = (IdentityKey) ((ListenerHolder) record.holder).key;
                }
                if (key != null) {
                    ((ClientManager) record.client).release(key, 2441);
                }
                break;
        }
    }

    /**
     * Converts the error to a parcelable and sends it one way as transaction 3; a RemoteException
     * is logged, not thrown.
     */
    @Override
    public void sendAdMetadata(ErrorDetails adError) {
        try {
            BinderProxy callbackProxy = (AdapterCallbackProxy) this.delegate;
            AdEventParcel errorParcel = adError.toAdError();
            Parcel parcel = callbackProxy.obtainRequestParcel();
            ParcelHelper.writeParcelable(parcel, errorParcel);
            callbackProxy.transactOneway(parcel, 3);
        } catch (RemoteException e) {
            AdLogger.error("", e);
        }
    }

    /**
     * Sends the string one way as transaction 3 on the descriptor holder and logs any
     * RemoteException.
     */
    public void sendMessage(String str) {
        try {
            BinderProxy descriptorHolder = (IntDescriptorHolder) this.delegate;
            Parcel parcel = descriptorHolder.obtainRequestParcel();
            parcel.writeString(str);
            descriptorHolder.transactOneway(parcel, 3);
        } catch (RemoteException e) {
            AdLogger.error("", e);
        }
    }

    /**
     * Passes the collected token on to the remote side through the callback bridge.
     */
    @Override
    public void onBiddingTokenCollected(String token) {
        ((CallbackBridge) (SignalCallback) this.delegate).sendStringToRemote(token);
    }

    @Override
    public int getRemainingCount() {
        IntNodeValue intNodeValue = (IntNodeValue) this.delegate;
        // Height minus bottom padding, for example 800 - 24 = 776.
        return intNodeValue.height - intNodeValue.paddingBottom();
    }

    /**
     * Kind 12 keeps the adapter callback proxy that onSuccess and sendAdMetadata cast delegate to.
     */
    public TaggedDelegate(AdapterCallbackProxy callbackProxy, IMediationAdapterListener iMediationAdapterListener) {
        this.kind = 12;
        this.delegate = callbackProxy;
    }

    /**
     * Kind 9 holds an in-memory cache sized from the device's per-app memory class.
     */
    public TaggedDelegate(Context context) {
        this.kind = 9;
        StringBuilder sharedBuilder = SharedBuffers.builder;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // a seventh of the memory class, using the large one when the app asks for a large heap
        int cacheSize = (int) (((context.getApplicationInfo().flags & 0x100000) != 0 ? activityManager.getLargeMemoryClass()
                : activityManager.getMemoryClass()) * 1048576L / 7L);
        // The product is taken as a long before dividing; for example, a memory class of 256 gives
        // 256 * 1048576 / 7 = 38347922 bytes.
        this.delegate = new MemoryCache(cacheSize);
    }

    /**
     * Click and dismiss are forwarded only when the adapter currently has a callback.
     */
    @Override
    public void onAdClicked() {
        InterstitialCallback callback = ((InterstitialAdapter) this.delegate).callback;
        if (callback != null) {
            callback.reportAdClicked();
        }
    }

    @Override
    public void onAdDismissed() {
        InterstitialCallback callback = ((InterstitialAdapter) this.delegate).callback;
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    @Override
    public void onAdShowed() {
        // Opened and impression are reported together, and neither is reported when no callback is
        // set.
        InterstitialAdapter adapter = (InterstitialAdapter) this.delegate;
        InterstitialCallback callback = adapter.callback;
        if (callback != null) {
            callback.onAdOpened();
            adapter.callback.reportAdImpression();
        }
    }

    /**
     * Rejects any non-null value with a ClassCastException. For null it warns, sends the message
     * as one-way transaction 2 and returns null.
     */
    @Override
    public Object onSuccess(Object obj) {
        // only a null ad is expected here
        if (obj != null) {
            throw new ClassCastException();
        }
        AdLogger.warn("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
        try {
            BinderProxy callbackProxy = (AdapterCallbackProxy) this.delegate;
            Parcel parcel = callbackProxy.obtainRequestParcel();
            parcel.writeString("Adapter returned null.");
            callbackProxy.transactOneway(parcel, 2);
        } catch (RemoteException e) {
            AdLogger.error("", e);
        }
        return null;
    }

    @Override
    public int getChildCount() {
        return ((IntNodeValue) this.delegate).paddingTop();
    }

    @Override
    public View getChildAt(int index) {
        return ((IntNodeValue) this.delegate).childAt(index);
    }

    /**
     * Top edge including decoration and margin: a view at top 100 with a decor inset of 8 and a
     * top margin of 4 gives 88.
     */
    @Override
    public int getDecoratedTop(View view) {
        IntTextValue layoutParams = (IntTextValue) view.getLayoutParams();
        ((IntNodeValue) this.delegate).getClass();
        return view.getTop() - ((IntTextValue) view.getLayoutParams()).decorInsets.top - ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
    }

    /**
     * Mirrors getDecoratedTop downward: bottom 300 plus an inset of 8 plus a margin of 4 gives
     * 312.
     */
    @Override
    public int getDecoratedBottom(View view) {
        IntTextValue layoutParams = (IntTextValue) view.getLayoutParams();
        ((IntNodeValue) this.delegate).getClass();
        return view.getBottom() + ((IntTextValue) view.getLayoutParams()).decorInsets.bottom + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
    }

    /**
     * Acts only when the insets differ from those stored on the layout, and returns the given
     * insets unchanged either way.
     */
    @Override
    public InsetsHolder onApplyWindowInsets(View view, InsetsHolder insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.delegate;
        if (!Objects.equals(coordinatorLayout.n, insets)) {
            coordinatorLayout.n = insets;
            boolean hasTopInset = insets.topInset() > 0;
            coordinatorLayout.o = hasTopInset;
            // The layout skips drawing only when there is no top inset to draw under and no
            // background.
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            if (!insets.impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = ViewTagHolder.tags;
                    if (childAt.getFitsSystemWindows()) {
                        if (((DragContext) childAt.getLayoutParams()).behavior != null && insets.impl.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            // A layout pass is requested after every change of insets.
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    /**
     * Keeps only the newest snapshot; each call overwrites the one before.
     */
    @Override
    public void onConfigChanged(ConfigSnapshot snapshot) {
        ((AtomicReference) this.delegate).set(snapshot);
    }

    /**
     * Clears the pending flag under the state's own lock.
     */
    @Override
    public void execute() {
        ConfigState configState = (ConfigState) this.delegate;
        synchronized (configState.lock) {
            configState.pending = false;
        }
    }

    @Override
    public Object emit(ValueCollector collector, Continuation continuation) {
        return ((MutableSharedState) this.delegate).emit(collector, continuation);
    }

    /**
     * Kind 13 reads a RewardItem and returns 0 when it is null or the remote call fails; any other
     * kind asks a PAGRewardItem.
     */
    @Override
    public int getRewardAmount() {
        switch (this.kind) {
            case 13:
                RewardItem adMobReward = (RewardItem) this.delegate;
                int amount = 0;
                if (adMobReward != null) {
                    try {
                        amount = adMobReward.getAmount();
                    } catch (RemoteException e) {
                        AdLogger.warnWithCause("Could not forward getAmount to RewardItem", e);
                    }
                }
                return amount;
            default:
                PAGRewardItem pAGRewardItem = (PAGRewardItem) this.delegate;
                return pAGRewardItem.getRewardAmount();
        }
    }

    /**
     * Same split as getRewardAmount, with null returned for a missing item or a failed remote
     * call.
     */
    @Override
    public String getLabel() {
        switch (this.kind) {
            case 13:
                RewardItem adMobReward = (RewardItem) this.delegate;
                String type = null;
                if (adMobReward != null) {
                    try {
                        type = adMobReward.getType();
                    } catch (RemoteException e) {
                        AdLogger.warnWithCause("Could not forward getType to RewardItem", e);
                    }
                }
                return type;
            default:
                PAGRewardItem pAGRewardItem = (PAGRewardItem) this.delegate;
                return pAGRewardItem.getRewardName();
        }
    }

    /**
     * Hands out job ids from a counter stored under next_job_scheduler_id, holding the class lock
     * so that callers in this process take turns.
     */
    public int nextJobSchedulerId(int max) {
        int result;
        synchronized (TaggedDelegate.class) {
            WorkDatabase db = (WorkDatabase) this.delegate;
            db.c();
            int currentId;
            try {
                Long l = db.r().getLongValue("next_job_scheduler_id");
                result = 0;
                // A missing entry counts as 0, and the stored value is then advanced by one.
                currentId = l != null ? l.intValue() : 0;
                // wraps around to 0 after the largest int
                db.r().insertPreference(new PreferenceEntry("next_job_scheduler_id", currentId != Integer.MAX_VALUE ? currentId + 1 : 0));
                db.o();
            } finally {
                db.k();
            }
            // An id outside 0..max resets the counter to 1 and returns 0. For example, a stored 5
            // with max 10 returns 5 and leaves 6, while a stored 11 with max 10 leaves 1 and
            // returns 0.
            if (currentId < 0 || currentId > max) {
                ((WorkDatabase) this.delegate).r().insertPreference(new PreferenceEntry("next_job_scheduler_id", 1));
            } else {
                result = currentId;
            }
        }
        return result;
    }

    /**
     * Logs the install result by name: codes 6 to 8 are logged as errors with data cast to
     * Throwable, and other codes as debug. The code is then passed to the receiver. Codes without
     * a name, such as 9, log an empty message.
     */
    @Override
    public void onResult(int code, Serializable data) {
        String message = "";
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", message);
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(code);
    }

    @Override
    public void onFailure() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }
}
