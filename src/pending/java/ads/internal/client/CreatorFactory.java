/*
 * Builds the parcelable ad request from a publisher-side wrapper, and turns raw binders into typed
 * interfaces for several remote ad creators. buildAdRequest reads the wrapper's sets, lists and
 * bundles, checks the shared AdGlobals error registry for registered test devices, and inspects
 * the call stack to record which class invoked loadAd. It then packs everything into an
 * AdRequestParcel. createInterface picks the descriptor and proxy class from the instance's type,
 * reusing a same-process implementation when the binder has one.
 */
package ads.internal.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.google.ads.mediation.admob.AdMobAdapter;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import ads.binder.AdOfflineUtils;
import ads.binder.AdOfflineUtilsHolder;
import ads.binder.AdOfflineUtilsProxy;
import ads.binder.AdOverlayCreator;
import ads.binder.AdOverlayCreatorHolder;
import ads.binder.AdOverlayCreatorProxy;
import app.errors3.ErrorRegistry;
import app.util.pool.ObjectPool;
import adutil.DeviceUtils;
import adutil.InterfaceCreator;

public final class CreatorFactory implements InterfaceCreator {
    /**
     * Shared instance with type 0, which createInterface handles in its default branch as the
     * ad-manager creator.
     */
    public static final CreatorFactory DEFAULT = new CreatorFactory(0);
    /**
     * Selects the createInterface branch: 1 to 5 have their own descriptors, while 0 or any other
     * value falls to the default ad-manager creator branch.
     */
    public final int type;

    public CreatorFactory(int type) {
        this.type = type;
    }

    /**
     * Never modifies the wrapper. Sets and lists are copied before being wrapped as unmodifiable,
     * but bundles are passed through uncopied, so later changes to them show up in the request.
     */
    public static AdRequestParcel buildAdRequest(Context context, AdRequestWrapper wrapper) {
        String adMobId = null;
        Set keywords = wrapper.keywords;
        List keywordList;
        // An empty keyword set yields null, not an empty list.
        if (!keywords.isEmpty()) {
            keywordList = DesugarCollections.unmodifiableList(new ArrayList(keywords));
        } else {
            keywordList = null;
        }
        AdGlobals globals = AdGlobals.getInstance();
        ErrorRegistry errorRegistry = globals.errorRegistry;
        DeviceUtils deviceUtils = IntStringValue.instance.deviceUtils;
        String hashedId = DeviceUtils.getHashedDeviceId(context);
        boolean testRequest;
        // A device counts as a test device if its hashed id is in the wrapper's test set. Failing
        // that, the registry's registered devices are copied into a new list and searched.
        if (!wrapper.testDeviceIdSet.contains(hashedId)) {
            // getClass throws NullPointerException here if the registry is null, before its list
            // is read.
            errorRegistry.getClass();
            ArrayList registeredDevices = errorRegistry.registeredDevices;
            List devices = new ArrayList(registeredDevices);
            testRequest = devices.contains(hashedId);
        } else {
            testRequest = true;
        }
        Class adapterClass = AdMobAdapter.class;
        String adapterName = adapterClass.getName();
        Bundle extras = wrapper.extras;
        // Adapter-specific extras are looked up under the adapter class name. A missing entry
        // gives null, which the AdRequestParcel constructor replaces with an empty Bundle.
        Bundle adMobBundle = extras.getBundle(adapterName);
        Context applicationContext = context.getApplicationContext();
        // Without an application context the stack scan is skipped and adMobId stays null.
        if (applicationContext != null) {
            String packageName = applicationContext.getPackageName();
            // Walks frames from the top, looking for a method named loadAd (compared ignoring
            // case) in one of the six known caller classes, then records the class of the next
            // frame, the code that called that loadAd. Example: frames [getStackTrace,
            // buildAdRequest, known-class loadAd, com.example.app.Screen.onCreate] give
            // com.example.app.Screen.
            StackTraceElement[] frames = Thread.currentThread().getStackTrace();
            int i = 0;
            // Find the frame that called one of the known loadAd entry points.
            while (true) {
                // Stopping at i + 1 keeps frames[i + 1] in range. The last frame is never
                // examined, and running out of frames without a match leaves adMobId null.
                if (i + 1 >= frames.length) {
                    adMobId = null;
                    break;
                }
                StackTraceElement frame = frames[i];
                String className = frame.getClassName();
                if ("loadAd".equalsIgnoreCase(frame.getMethodName())) {
                    if (!DeviceUtils.LOAD_AD_CALLER_1.equalsIgnoreCase(className)) {
                        if (!DeviceUtils.LOAD_AD_CALLER_2.equalsIgnoreCase(className)) {
                            if (!DeviceUtils.LOAD_AD_CALLER_3.equalsIgnoreCase(className)) {
                                if (!DeviceUtils.LOAD_AD_CALLER_4.equalsIgnoreCase(className)) {
                                    if (!DeviceUtils.LOAD_AD_CALLER_5.equalsIgnoreCase(className)) {
                                        if (!DeviceUtils.LOAD_AD_CALLER_6.equalsIgnoreCase(className)) {
                                            // A loadAd frame in any other class is skipped like
                                            // any other frame.
                                            ++i;
                                            continue;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    adMobId = frames[i + 1].getClassName();
                    break;
                } else {
                    ++i;
                }
            }
            if (packageName != null) {
                // Keep at most the first three segments of the package name.
                StringTokenizer packageToken = new StringTokenizer(packageName, ".");
                StringBuilder builder = new StringBuilder();
                if (packageToken.hasMoreElements()) {
                    builder.append(packageToken.nextToken());
                    for (int j = 2; j > 0 && packageToken.hasMoreElements(); --j) {
                        builder.append(".");
                        String token = packageToken.nextToken();
                        builder.append(token);
                    }
                    packageName = builder.toString();
                }
                // The caller's class name is kept only when it does not contain the truncated
                // package name. A caller inside the app, such as com.example.app.Screen, clears
                // adMobId to null, and so does a null packageName.
                if (adMobId != null && !adMobId.contains(packageName)) {

                } else {
                    adMobId = null;
                }
            } else {
                adMobId = null;
            }
        }
        // The result is discarded; the call only fails fast if the global registry is null.
        AdGlobals.getInstance().errorRegistry.getClass();
        // Ratings below -1 are clamped, so -5 becomes -1, while -1 and higher pass unchanged.
        int maxRating = Math.max(-1, wrapper.maxAdContentRating);
        Comparator<String> comparison = new StringOrderComparator();
        // Chooses between null and an empty string by their rank in ErrorRegistry.sortOrder.
        String adAgent = Collections.max(Arrays.asList(null, ""), comparison);
        ArrayList newDeviceIds = new ArrayList(wrapper.testDeviceIds);
        List neighboringContentUrls = DesugarCollections.unmodifiableList(new ArrayList(wrapper.neighboringContentUrls));
        // ObjectPool.acquire(1) supplies the value stored as requestOrigin.
        int residual = ObjectPool.acquire(1);
        long oneShotRequestId = wrapper.requestTime;
        int publisherAgentVersion = wrapper.publisherAgentVersion;
        // wrapper.extras fills the mediationExtras argument and wrapper.pluginExtras fills
        // pluginExtras. The same extras bundle also supplied the adapter bundle above.
        Bundle pluginExtras = wrapper.extras;
        Bundle customExtras = wrapper.pluginExtras;
        boolean contentChanged = wrapper.useDynamicSize;
        // Fixed values: request version 8; -1 for timestamp, request type and network type;
        // manualImpressions false; and null for content URL, targeting, location, custom
        // targeting, ad unit id, search params and request source.
        return new AdRequestParcel(8,
                -1L,
                adMobBundle,
                -1,
                keywordList,
                testRequest,
                maxRating,
                false,
                null,
                null,
                null,
                null,
                pluginExtras,
                customExtras,
                neighboringContentUrls,
                null,
                adMobId,
                contentChanged,
                null,
                -1,
                adAgent,
                newDeviceIds,
                publisherAgentVersion,
                null,
                residual,
                oneShotRequestId);
    }

    /**
     * Each branch returns null for a null binder. Otherwise it asks the binder for a local
     * implementation of that branch's descriptor and returns it if it has the expected type; if
     * not, it wraps the binder in a new proxy. The return type is Object, so callers must cast
     * according to type.
     */
    @Override
    public Object createInterface(IBinder binder) {
        Object poolObject;
        switch (type) {
            default:
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
                    if (localInterface instanceof AdManagerCreatorProxy) {
                        poolObject = (AdManagerCreatorProxy) localInterface;
                    } else {
                        poolObject = new AdManagerCreatorProxy(binder);
                    }
                    return poolObject;
                } else {
                    return null;
                }
            case 1:
                int overlayVersion = AdOverlayCreatorHolder.version;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
                    if (localInterface instanceof AdOverlayCreator) {
                        poolObject = (AdOverlayCreator) localInterface;
                    } else {
                        poolObject = new AdOverlayCreatorProxy(binder);
                    }
                    return poolObject;
                } else {
                    return null;
                }
            case 2:
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
                    if (localInterface instanceof OutOfContextTesterCreatorProxy) {
                        poolObject = (OutOfContextTesterCreatorProxy) localInterface;
                    } else {
                        poolObject = new OutOfContextTesterCreatorProxy(binder, "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator", 0);
                    }
                    return poolObject;
                } else {
                    return null;
                }
            case 3:
                int offlineVersion = AdOfflineUtilsHolder.version;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                    if (localInterface instanceof AdOfflineUtils) {
                        poolObject = (AdOfflineUtils) localInterface;
                    } else {
                        poolObject = new AdOfflineUtilsProxy(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", 0);
                    }
                    return poolObject;
                } else {
                    return null;
                }
            case 4:
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
                    if (localInterface instanceof IntListValue) {
                        poolObject = (IntListValue) localInterface;
                    } else {
                        poolObject = new IntListValue(binder);
                    }
                    return poolObject;
                } else {
                    return null;
                }
            case 5:
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
                    if (localInterface instanceof IntDescriptorHolder) {
                        poolObject = (IntDescriptorHolder) localInterface;
                    } else {
                        poolObject = new IntDescriptorHolder(binder);
                    }
                    return poolObject;
                } else {
                    return null;
                }
        }
    }
}
