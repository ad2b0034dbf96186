/*
 * Collects unrelated app helpers in one class. Static methods pick a localized string from a
 * language-keyed map, which jsonObjectToMap feeds, and show or reuse a tagged DataDialog in a
 * fragment's child manager. Of the instance methods, only extract depends on kind; the others
 * handle window-inset padding, an elapsed-time Clock, a source-name bundle, PurchaseManager
 * access, signature lookup and a URL ping. Methods that reach PurchaseManager need its static
 * instance set first.
 */
package app.util2;



import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import kotlin.Pair;
import app.lang.Results;

import kotlin.collections.MapsKt;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import android.app.Service;

import androidx.core.view.WindowInsetsCompat;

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
import app.dialog.DialogData;

import kotlin.jvm.internal.Intrinsics;


import android.util.Log;

import billing.PurchaseManager;



import util.CoroutineUtils;

import app.text.StringUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import sync.DataStoreObserver;

import com.google.android.material.internal.ViewUtils;

public class AppHelper implements Clock, ViewUtils.OnApplyWindowInsetsListener {
    public static AppHelper instance;

    /**
     * Chooses what extract casts its argument to: 2 means ChannelMessage, every other value means
     * ChannelEvent.
     */
    public final int kind;

    public AppHelper(int i2) {
        this.kind = i2;
    }

    /**
     * Re-keys each entry by the language of a Locale built from its key, then returns the value
     * for the default locale's language, else the English one, else throws
     * IllegalArgumentException. Locale lowercases the language, so keys "EN" and "en" collide and
     * the later entry in iteration order wins. Example: {"de": "Hallo", "en": "Hello"} under a
     * French default finds no "fr" and returns "Hello".
     */
    public static String pickLocalizedValue(LinkedHashMap linkedHashMap) {
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap.size()));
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
     * Turns a JSON object of language to primitive into one localized string through
     * pickLocalizedValue. Every throwable is caught and returned as CoroutineUtils.createFailure's
     * value, including a non-object element, a non-primitive value or no matching language, so
     * callers must tell the two results apart by type.
     */
    public static Serializable jsonObjectToMap(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "jsonElement");
        try {
            JsonObject jsonObject = jsonElement instanceof JsonObject ? (JsonObject) jsonElement : null;
            if (jsonObject == null) {
                throw new IllegalArgumentException("Element " + jsonElement.getClass() + " is not a JsonObject");
            }
            Map map = jsonObject;
            LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                linkedHashMap.put(entry.getKey(), JsonElementKt.getJsonPrimitive((JsonElement) entry.getValue()).getContent());
            }
            return pickLocalizedValue(linkedHashMap);
        } catch (Throwable th) {
            return (Serializable) CoroutineUtils.createFailure(th);
        }
    }

    /**
     * Shows the dialog tagged str only while the fragment is added; otherwise nothing happens. i2
     * is a default mask: bit 4 drops str2, bit 64 drops str6, bit 128 swaps bundle for an empty
     * one. A fragment already under that tag is reused and keeps its earlier arguments, so
     * bundleOf only reaches a newly built DataDialog. Any throwable is rethrown unchanged.
     */
    public static void showDialog(Fragment fragmentHost, String str, String str2, String str3, String str4, String str5, String str6, Bundle bundle, int i2) {
        try {
            // Example: i2 = 132 (4 + 128) drops str2 and the bundle but keeps str6.
            String str7 = (i2 & 4) != 0 ? null : str2;
            String str8 = (i2 & 64) != 0 ? null : str6;
            Bundle bundle2 = (i2 & 128) != 0 ? CoroutineUtils.emptyBundle() : bundle;
            Object fallbackOwner = fragmentHost;
            Intrinsics.checkNotNullParameter(fragmentHost, "fragment");
            DialogData dataDialogUiModel = new DialogData(str7, str3, str4, str5, str8, null, null, 449);
            Bundle bundleOf = CoroutineUtils.bundleOf(new Pair("dialogData", dataDialogUiModel), new Pair("additionalArgs", bundle2));
            if (fragmentHost.isAdded()) {
                FragmentManager childFragmentManager = fragmentHost.getChildFragmentManager();
                Object viewOwner;
                // getViewLifecycleOwner throws when the fragment has no view; the throwable is
                // kept as a failure value instead of escaping.
                try {
                    viewOwner = fragmentHost.getViewLifecycleOwner();
                } catch (Throwable th) {
                    viewOwner = CoroutineUtils.createFailure(th);
                }
                // Falls back to the fragment itself when its view owner is unavailable.
                LifecycleOwner lifecycleOwner = (LifecycleOwner) (Results.exceptionOrNull(viewOwner) == null ? viewOwner : fallbackOwner);
                Fragment findFragmentByTag = childFragmentManager.findFragmentByTag(str);
                // A fragment under this tag that is not a DataDialog makes this cast throw
                // ClassCastException.
                BaseDialog dataDialog = findFragmentByTag != null ? (DataDialog) findFragmentByTag : null;
                if (dataDialog != null) {
                    dataDialog.showDialog(childFragmentManager, lifecycleOwner, str);
                } else {
                    // Built through its no-argument constructor; any reflection error reaches the
                    // outer catch.
                    Object newInstance = DataDialog.class.getDeclaredConstructor(null).newInstance(null);
                    BaseDialog dataDialog2 = (BaseDialog) newInstance;
                    dataDialog2.setArguments(bundleOf);
                    dataDialog2.showDialog(childFragmentManager, lifecycleOwner, str);
                    Intrinsics.checkNotNullExpressionValue(newInstance, "apply(...)");
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public void onUpdate(Object preference, boolean z) {
    }

    /**
     * An argument of the other type makes the cast throw ClassCastException.
     */
    public Object extract(ResultValue resultValue) {
        switch (this.kind) {
            case 2:
                return ((ChannelMessage) resultValue).payload;
            default:
                return ((ChannelEvent) resultValue).payload;
        }
    }

    /**
     * Adds the system window insets to the padding stored in initialPadding, mutating that object,
     * and applies the result to v. In right-to-left layout (direction 1) the right inset goes to
     * start and the left inset to end. Example: RTL, left 10, right 30, start 8, end 4 gives start
     * 38 and end 14. The insets are returned unconsumed.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsetsValue, ViewUtils.RelativePadding initialPadding) {
        int bottom = initialPadding.bottom;
        initialPadding.bottom = windowInsetsValue.getSystemWindowInsetBottom() + bottom;
        boolean z = v.getLayoutDirection() == 1;
        int iB = windowInsetsValue.getSystemWindowInsetLeft();
        int iC = windowInsetsValue.getSystemWindowInsetRight();
        int start = initialPadding.start += z ? iC : iB;
        int end = initialPadding.end += z ? iB : iC;
        v.setPaddingRelative(start, initialPadding.top, end, initialPadding.bottom);
        return windowInsetsValue;
    }

    /**
     * elapsedRealtime counts from boot, includes deep sleep and ignores wall-clock changes.
     */
    @Override
    public long elapsedMillis() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Throws IllegalArgumentException for a blank name before building a bundle under the key
     * sourceName.
     */
    public Bundle createSourceBundle(String str) {
        if (StringUtils.isBlank(str)) {
            throw new IllegalArgumentException("Source name should not be blank");
        }
        return CoroutineUtils.bundleOf(new Pair("sourceName", str));
    }

    /**
     * Answers false whatever the argument.
     */
    public boolean onCheck(Object intValue) {
        return false;
    }

    /**
     * Requires PurchaseManager.instance to be set first; otherwise it throws
     * IllegalArgumentException instead of returning false.
     */
    public boolean isEnabled() {
        PurchaseManager purchaseManager = PurchaseManager.instance;
        if (purchaseManager == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return purchaseManager.hasActivePurchase();
    }

    /**
     * Flag 64 is PackageManager.GET_SIGNATURES; an unknown package throws NameNotFoundException to
     * the caller.
     */
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    /**
     * Same precondition as isEnabled: the observer is only added once PurchaseManager.instance
     * exists.
     */
    public void addListener(DataStoreObserver dataStoreObserver) {
        PurchaseManager purchaseManager = PurchaseManager.instance;
        if (purchaseManager == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        purchaseManager.listeners.add(dataStoreObserver);
    }

    /**
     * Returns 1 for any 2xx response, 3 for a 502 or for I/O and runtime errors, and 2 for other
     * codes and for URLs that fail to parse. Example: 404 stays 2 and 502 gives 3. A relative URI
     * makes toURL throw IllegalArgumentException, which the runtime branch catches, so it returns
     * 3.
     */
    public int pingUrl(String url) {
        int result = 2;
        try {
            Log.d("Ads", "Pinging URL: " + url);
            HttpURLConnection connection = (HttpURLConnection) new URI(url).toURL().openConnection();
            try {
                // Allows up to 60 seconds each to connect and to read, follows redirects and
                // bypasses caches.
                connection.setConnectTimeout(60000);
                connection.setInstanceFollowRedirects(true);
                connection.setReadTimeout(60000);
                connection.setUseCaches(false);
                int responseCode = connection.getResponseCode();
                if (responseCode >= 200 && responseCode < 300) {
                    result = 1;
                } else {
                    Log.w("Ads", "Received non-success response code " + responseCode + " from pinging URL: " + url);
                    if (responseCode == 502) {
                        result = 3;
                    }
                }
            } finally {
                // Runs in finally, so the connection is freed even when getResponseCode throws,
                // before the outer catch runs.
                connection.disconnect();
            }
            return result;
        } catch (IndexOutOfBoundsException | URISyntaxException e) {
            Log.w("Ads", "Error while parsing ping URL: " + url + ". " + e.getMessage());
            return result;
        } catch (IOException | RuntimeException e) {
            Log.w("Ads", "Error while pinging URL: " + url + ". " + e.getMessage());
            return 3;
        }
    }

    public AppHelper(Service service) {
        // The wear listener service's helper (WearListenerService, not in the tree); kind 1 makes
        // extract read a ChannelEvent.
        this.kind = 1;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable propagates as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
