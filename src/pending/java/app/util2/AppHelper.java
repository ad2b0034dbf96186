package app.util2;

import app.common.ResultMapper;

import app.serial.IntBooleanValue;

import app.json.JsonConverter;
import app.json.JsonElement;
import app.json.JsonObject;

import app.core.Point2;
import app.core.Result;

import app.collections.IntListValue;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.quanoria.android.apps.wear.connectivity.lib.android.WearListenerService;

import ui.walk.ViewTagHolder;
import ui.walk.WindowInsetsValue;

import app.api.ResultValue;

import app.channel.ChannelEvent;
import app.channel.ChannelMessage;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import app.dialog.BaseDialog;
import app.dialog.DataDialog;
import app.dialog.DialogUiModel;

import app.intrinsics.Intrinsics;

import app.adclient.AdsClient;

import app.ads.AdConfig;
import app.ads.AdLogger;
import app.ads.NetworkGuard;

import billing.PurchaseManager;

import app.lifecycle.LifecycleListener;

import app.menu.IntPairValue;
import app.menu.IntValue;

import app.utils.CoroutineUtils;

import app.text.StringUtils;

import app.fragment.DialogHost;
import app.fragment.FragmentHost;

import sync.DataStoreObserver;

import app.insets.InsetsListener;
import app.insets.SettingsParcel;

/**
 * Which payload extract reads depends on kind, fixed at construction.
 */
public class AppHelper implements Clock, ResultMapper, InsetsListener, LifecycleListener, IntPairValue {
    public static AppHelper instance;

    public final int kind;

    public AppHelper(int i2) {
        this.kind = i2;
    }

    /**
     * Keys are reduced to their language code, and a later key with the same language replaces an
     * earlier one. Lookup tries the device language, then English. If neither is present,
     * including for an empty map, it throws IllegalArgumentException.
     */
    public static String pickLocalizedValue(LinkedHashMap linkedHashMap) {
        // Sized from the input size so the copy does not rehash while filling.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(IntListValue.mapCapacity(linkedHashMap.size()));
        Iterator it = linkedHashMap.entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            linkedHashMap2.put(new Locale((String) ((Map.Entry) next).getKey()).getLanguage(), ((Map.Entry) next).getValue());
        }
        String str = (String) linkedHashMap2.get(Locale.getDefault().getLanguage());
        if (str != null) {
            return str;
        }
        String str2 = (String) linkedHashMap2.get(Locale.ENGLISH.getLanguage());
        if (str2 != null) {
            return (String) str2;
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }

    /**
     * Returns the localized string, or a failure value in place of any throwable. A non-object
     * element fails at expect or at the throw null that follows it. A non-primitive value fails at
     * asPrimitive.
     */
    public static Serializable jsonObjectToMap(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "jsonElement");
        try {
            IntBooleanValue intBooleanValue = JsonConverter.defaultValue;
            JsonObject jsonObject = jsonElement instanceof JsonObject ? (JsonObject) jsonElement : null;
            if (jsonObject == null) {
                JsonConverter.expect(jsonElement, "JsonObject");
                throw null;
            }
            Map map = jsonObject.content;
            LinkedHashMap linkedHashMap = new LinkedHashMap(IntListValue.mapCapacity(map.size()));
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                linkedHashMap.put(entry.getKey(), JsonConverter.asPrimitive((JsonElement) entry.getValue()).getContent());
            }
            return pickLocalizedValue(linkedHashMap);
        } catch (Throwable th) {
            return CoroutineUtils.createFailure(th);
        }
    }

    /**
     * i2 is a mask of defaulted arguments: bit 4 nulls str2, bit 64 nulls str6, bit 128 uses an
     * empty bundle. For example, i2 = 192 drops str6 and ignores bundle.
     */
    public static void showDialog(FragmentHost fragmentHost, String str, String str2, String str3, String str4, String str5, String str6, Bundle bundle, int i2) {
        try {
            String str7 = (i2 & 4) != 0 ? null : str2;
            String str8 = (i2 & 64) != 0 ? null : str6;
            Bundle bundle2 = (i2 & 128) != 0 ? CoroutineUtils.emptyBundle() : bundle;
            Object fallbackOwner = fragmentHost;
            Intrinsics.checkNotNullParameter(fragmentHost, "fragment");
            DialogUiModel dataDialogUiModel = new DialogUiModel(str7, str3, str4, str5, str8, null, null, 449);
            Bundle bundleOf = CoroutineUtils.bundleOf(new Point2("dialogData", dataDialogUiModel), new Point2("additionalArgs", bundle2));
            // Nothing is shown while the fragment is detached.
            if (fragmentHost.isAttached()) {
                DialogHost childFragmentManager = fragmentHost.host();
                Object viewOwner;
                try {
                    viewOwner = fragmentHost.viewOwner();
                } catch (Throwable th) {
                    viewOwner = CoroutineUtils.createFailure(th);
                }
                // Falls back to the fragment itself when its view owner is unavailable.
                LifecycleOwner lifecycleOwner = (LifecycleOwner) (Result.exceptionOrNull(viewOwner) == null ? viewOwner : fallbackOwner);
                // A fragment under tag str must be a DataDialog. It is reshown with its old
                // arguments, so the new texts are not applied to it.
                FragmentHost findFragmentByTag = childFragmentManager.findFragmentByTag(str);
                BaseDialog dataDialog = findFragmentByTag != null ? (DataDialog) findFragmentByTag : null;
                if (dataDialog != null) {
                    dataDialog.showDialog(childFragmentManager, lifecycleOwner, str);
                } else {
                    Object newInstance = DataDialog.class.getDeclaredConstructor(null).newInstance(null);
                    BaseDialog dataDialog2 = (BaseDialog) newInstance;
                    dataDialog2.setArguments(bundleOf);
                    dataDialog2.showDialog(childFragmentManager, lifecycleOwner, str);
                    Intrinsics.checkNotNullExpressionValue(newInstance, "apply(...)");
                }
            }
        } catch (Throwable th) {
            // Rethrows the original throwable unwrapped, whether checked or not.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onUpdate(IntValue preference, boolean z) {
    }

    @Override
    public Object extract(ResultValue resultValue) {
        // Kind 2 reads a ChannelMessage and every other kind a ChannelEvent. Passing any other
        // type throws ClassCastException.
        switch (this.kind) {
            case 2:
                return ((ChannelMessage) resultValue).payload;
            default:
                return ((ChannelEvent) resultValue).payload;
        }
    }

    @Override
    public WindowInsetsValue onApplyWindowInsets(View v, WindowInsetsValue windowInsetsValue, SettingsParcel initialPadding) {
        int bottom = initialPadding.bottom;
        initialPadding.bottom = windowInsetsValue.bottomInset() + bottom;
        WeakHashMap viewMap = ViewTagHolder.viewMap;
        // Layout direction 1 is right-to-left, where the right inset becomes the start padding.
        // For example, with left 0 and right 24 in RTL, start grows by 24.
        boolean z = v.getLayoutDirection() == 1;
        int iB = windowInsetsValue.leftInset();
        int iC = windowInsetsValue.rightInset();
        int start = initialPadding.start += z ? iC : iB;
        int end = initialPadding.end += z ? iB : iC;
        v.setPaddingRelative(start, initialPadding.top, end, initialPadding.bottom);
        return windowInsetsValue;
    }

    @Override
    public long elapsedMillis() {
        return SystemClock.elapsedRealtime();
    }

    public Bundle createSourceBundle(String str) {
        // A blank source name throws instead of producing a bundle.
        if (StringUtils.isBlank(str)) {
            throw new IllegalArgumentException("Source name should not be blank");
        }
        return CoroutineUtils.bundleOf(new Point2("sourceName", str));
    }

    @Override
    public boolean onCheck(IntValue intValue) {
        return false;
    }

    /**
     * PurchaseManager.instance must be set first, or this throws IllegalArgumentException.
     */
    public boolean isEnabled() {
        PurchaseManager purchaseManager = PurchaseManager.instance;
        if (purchaseManager == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return purchaseManager.hasActivePurchase();
    }

    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES; an unknown package throws
        // NameNotFoundException.
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    /**
     * Requires PurchaseManager.instance; duplicates are not checked here.
     */
    public void addListener(DataStoreObserver dataStoreObserver) {
        PurchaseManager purchaseManager = PurchaseManager.instance;
        if (purchaseManager == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        purchaseManager.listeners.add(dataStoreObserver);
    }

    /**
     * Returns 1 for any 2xx code, 3 for 502 or an I/O or runtime error, and 2 for other codes or
     * an unparsable URL. For example, 404 gives 2.
     */
    public int pingUrl(String url) {
        int result = 2;
        try {
            AdLogger.debug("Pinging URL: " + url);
            HttpURLConnection connection = (HttpURLConnection) new URI(url).toURL().openConnection();
            try {
                AdConfig config = AdsClient.instance.config;
                // Connect and read each wait up to 60 seconds.
                connection.setConnectTimeout(60000);
                connection.setInstanceFollowRedirects(true);
                connection.setReadTimeout(60000);
                connection.setUseCaches(false);
                new NetworkGuard();
                // Waits until no other thread holds NetworkGuard.lock; the request itself runs
                // outside the lock.
                synchronized (NetworkGuard.lock) {
                }
                int responseCode = connection.getResponseCode();
                NetworkGuard.release();
                if (responseCode >= 200 && responseCode < 300) {
                    result = 1;
                } else {
                    AdLogger.warn("Received non-success response code " + responseCode + " from pinging URL: " + url);
                    if (responseCode == 502) {
                        result = 3;
                    }
                }
            } finally {
                // Runs on every path once the connection is opened.
                connection.disconnect();
            }
            return result;
        } catch (IndexOutOfBoundsException | URISyntaxException e) {
            AdLogger.warn("Error while parsing ping URL: " + url + ". " + e.getMessage());
            return result;
        } catch (IOException | RuntimeException e) {
            AdLogger.warn("Error while pinging URL: " + url + ". " + e.getMessage());
            return 3;
        }
    }

    public AppHelper(WearListenerService service) {
        // Kind 1 makes extract read a ChannelEvent.
        this.kind = 1;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
