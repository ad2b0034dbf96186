/*
 * Builds the app's settings screen from a preference resource and keeps it in step with stored
 * preferences, billing, remote config, the ads-free flag and the elevation tile cache. f0 inflates
 * the screen, routes clicks to a coroutine-based handler, fills the unit pickers, sets the
 * summaries and registers the rescue dialog result listeners. onChange then reruns the same
 * refresh passes and pushes the tracking config to the location reader. H adds the fragment to the
 * analytics bridge, billing helper and disk cache listeners; J attaches it to the bridge and the
 * purchase manager and removes the cache listener; P and O add and remove the preference-store
 * listener. Injected collaborators sit in lateinit-style fields whose getters throw a named
 * uninitialized-property exception when unset.
 */
package com.melralor.gps.area.calculator.ui.settings;

import app.navigation.DeepLinkBuilder;

import app.prefs.PrefsListener;
import app.prefs.PrefsStore;

import app.prefs.PrefsSnapshot;
import app.prefs.PreferenceStore;
import app.prefs.PrefKey;

import app.location3.BundleResultHandler;
import app.location3.DialogActionHandler;
import app.location3.DownloadListener;

import app.dynamiclink.AnalyticsEvents;
import app.dynamiclink.ConfigChangeListener;
import app.dynamiclink.FirebaseBridge;


import settings.actions.PreferenceFragmentBase;
import settings.actions.RequestNotificationPermissionKt;
import settingsbase.SettingsCallback;
import settings.actions.SettingsClickHandlerKt;

import app.wear.install.WearReminderStore;

import androidx.fragment.app.FragmentKt;

import app.lifecycle.LifecycleManager;

import androidx.lifecycle.W;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import app.elevation2.ElevationTileStore;

import location.reader.BluetoothSource;
import location.reader.LocationReaderManager;

import app.core.AltitudeCache;

import app.support.DataHolder2;


import ads2.AdvertViewer;
import ads2.NoSubscriptionState;
import ads2.NotActive;

import app.ads2.AdsManager;

import com.google.android.ump.UserMessagingPlatform;
import app.consent.ConsentManager;
import app.consent.ImageHolder;

import app.billing.AppUtils;

import billing.PurchaseManager;

import app.util2.AppHelper;

import app.cache.PreferenceKeys;


import app.measurement.model.UnitMode;
import analytics.bridge.InputDialogHelper;

import maps.internal.listeners.LocationUtils;

import app.ads.AdManager;


import routing.RoutingController;

import androidx.fragment.app.Fragment;

import coroutines.CoroutineLauncher;

import sync.DataStoreObserver;

import math.IntMath;

import collections.CollectionUtils;

import errors.NoWhenBranchException;

import language.LanguageManager;

import stores.ViewModelStores;

import widgets.DialogUtils;

import util.CoroutineUtils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;

import app.permission.PermissionDialogConfig;
import app.permission.PermissionRequest;

import com.melralor.gps.area.calculator.R;

import kotlin.collections.CollectionsKt;

import settings.actions.BluetoothDevices;
import android.os.Handler;
import android.view.View;

import java.util.Locale;
import java.util.Map;

public final class SettingsFragment extends PreferenceFragmentBase implements Preference.OnPreferenceClickListener, ConfigChangeListener, PrefsListener, DataStoreObserver {

    public DataHolder2 settingsHelper;
    /**
     * Named permissionHelper but typed WearReminderStore; getWearInstallHelper returns it.
     */
    public WearReminderStore permissionHelper;
    public FirebaseBridge eventLogger;
    public AppHelper billing;
    public RoutingController routing;
    /**
     * Read in both H and J; if it is unset, either method throws before registering anything.
     */
    public FirebaseBridge firebaseManager;
    /**
     * Shared location reader: it receives the tracking config on every preference change and
     * inflation, and it exposes the elevation cache whose disk tiles are sized for the cache
     * summary.
     */
    public LocationReaderManager locationReader;
    public PrefsStore dataStore;
    public AdvertViewer advertViewer;
    public DeepLinkBuilder intentGenerator;
    public LanguageManager languageManager;
    public AdManager adManager;
    public LifecycleManager lifecycleManager;
    /** Injected with the fragment (registered before it is created): notification, Bluetooth/location asks. */
    public PermissionRequest notificationPermissionHandler;
    public PermissionRequest locationPermissionHandler;
    public BluetoothDevices bluetoothHandler;

    // Registers this fragment with the analytics, config, billing and cache listeners.
    @Override
    public final void H(Bundle savedInstanceState) {
        // The fragment's own helpers; permission requests must be registered before it starts.
        notificationPermissionHandler = new PermissionRequest(this, new PermissionDialogConfig(
                CollectionsKt.listOf("android.permission.POST_NOTIFICATIONS"),
                getString(R.string.notification_permission_message), getString(R.string.notification_permission_title), null));
        // From API 31, Bluetooth device access is gated by BLUETOOTH_CONNECT; earlier releases ask
        // for fine location instead, so the same Bluetooth texts cover either permission.
        locationPermissionHandler = new PermissionRequest(this, new PermissionDialogConfig(
                CollectionsKt.listOf(Build.VERSION.SDK_INT >= 31 ? "android.permission.BLUETOOTH_CONNECT" : "android.permission.ACCESS_FINE_LOCATION"),
                getString(R.string.bluetooth_permission_message), getString(R.string.bluetooth_permission_title), null));
        bluetoothHandler = new BluetoothDevices(requireContext());
        super.H(savedInstanceState);
        FirebaseBridge.Companion.getClass();
        // Records the screen under the fixed name "SettingsView", with this fragment passed along.
        AnalyticsEvents.analytics.trackScreen("SettingsView", this);
        FirebaseBridge firebase = this.firebaseManager;
        if (firebase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseManager");
            throw null;
        }

        firebase.setEventListener(this);
        AppHelper billingHelper = this.billing;
        if (billingHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billing");
            throw null;
        }

        billingHelper.addListener(this);
        // The fragment joins the disk cache's listener list here and stays on it until J removes
        // it.
        ElevationTileStore elevationCache = this.getLocationReader().elevationCache;
        // getClass() on the cache and disk cache serves only as a null check: it throws
        // NullPointerException if either is missing.
        elevationCache.getClass();
        AltitudeCache diskCache = elevationCache.diskCache;
        diskCache.getClass();
        diskCache.listeners.add(this);
    }

    @Override
    public final void J() {
        FirebaseBridge firebase = this.firebaseManager;
        if (firebase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseManager");
            throw null;
        }

        firebase.attachSettings(this);
        // Only the presence of the billing helper is checked here; the listener is added to the
        // global PurchaseManager, which must already exist or an IllegalArgumentException is
        // thrown.
        if (this.billing == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billing");
            throw null;
        }

        PurchaseManager purchaseManager = PurchaseManager.instance;
        if (purchaseManager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }

        purchaseManager.listeners.add(this);
        ElevationTileStore elevationCache = this.getLocationReader().elevationCache;
        elevationCache.getClass();
        AltitudeCache diskCache = elevationCache.diskCache;
        diskCache.getClass();
        // Removes the listener that H added, so cache notifications stop reaching this fragment
        // from here on.
        diskCache.listeners.remove(this);
        Z = true;
    }

    /**
     * Paired with P: P adds this fragment to the preference store's listeners and this method
     * removes it, so onChange fires only between the two calls.
     */
    @Override
    public final void O() {
        Z = true;
        ((PreferenceStore) this.getDataStore()).listeners.remove(this);
    }

    @Override
    public final void P() {
        Z = true;
        ((PreferenceStore) this.getDataStore()).listeners.add(this);
    }

    /**
     * After the base view setup, registers a result listener for "BluetoothDevicesNamesDialog" on
     * the routing controller's host fragment rather than on this one, wrapping a SettingsCallback
     * in a dialog action handler.
     */
    @Override
    public final void T(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.T(view, savedInstanceState);
        RoutingController routingController = this.routing;
        if (routingController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("routing");
            throw null;
        }

        SettingsCallback callback = new SettingsCallback(this, 0);
        // The listener is bound to the host fragment, so the dialog's result has to come through
        // that fragment's manager for the callback to run.
        Fragment hostFragment = routingController.fragment;
        Intrinsics.checkNotNullParameter(hostFragment, "fragment");
        DialogActionHandler actionHandler = new DialogActionHandler(1, callback);
        FragmentKt.setFragmentResultListener(hostFragment, "BluetoothDevicesNamesDialog",
                (kotlin.jvm.functions.Function2) new BundleResultHandler(actionHandler, 1));
    }

    /**
     * Every stored change reruns all three refresh passes, whatever its key, and pushes a fresh
     * tracking config to the reader before the snapshot is logged.
     */
    @Override
    public final void onChange(PreferenceStore dataStore, String key) {
        this.updateSummaries();
        this.updateBillingPreferences();
        this.updateUnitPreferences();
        this.getLocationReader().updateReaderParams(
                PreferenceKeys.readTrackingConfig(((PreferenceStore) this.getDataStore()).snapshot()));
        PreferenceKeys.logSettings(dataStore.snapshot());
        // Only when the changed key matches that resource string and background work now reads
        // true is notification permission requested, in a launched coroutine; switching the
        // setting off requests nothing.
        if (Intrinsics.areEqual(key, LocationUtils.getStringFromResource(2132018263, this))
                && PreferenceKeys.readWorkInBackground(dataStore.snapshot())) {
            CoroutineLauncher.launch(W.f(this), null, (scope, continuation) -> RequestNotificationPermissionKt.requestNotificationPermission(this, (kotlin.coroutines.Continuation) continuation), 3);
        }
    }

    /**
     * Observer callback that refreshes only the subscription entry, not the other summaries.
     */
    @Override
    public final void onChanged() {
        this.updateSubscriptionSummary();
    }

    /**
     * Every wired preference comes here; its handling runs in a coroutine, and true is returned at
     * once, so the click counts as consumed before the handler finishes.
     */
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        CoroutineLauncher.launch(W.f(this), null, (scope, continuation) -> SettingsClickHandlerKt.settingsClickHandler(preference, this, (kotlin.coroutines.Continuation) continuation), 3);
        return true;
    }

    @Override
    public final void f0(String key) {
        // Inflates the settings screen (or the nested screen named by key) and shows it.
        setPreferencesFromResource(2132213767, key);

        // The version entry's summary joins the version name and code, so a name N and code C give
        // "N (C)".
        Preference item = this.findPreferenceById(2132018262);
        if (item != null) {
            LifecycleManager appLifecycle = this.lifecycleManager;
            if (appLifecycle == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lifecycleManager");
                throw null;
            }
            StringBuilder builder = new StringBuilder();
            Object[] parts = {appLifecycle.getVersionName(), " (", appLifecycle.getVersionCode(), ")"};
            // The bound of 4 matches the fixed parts array, so adding a part means changing both.
            for (int index = 0; index < 4; index++) {
                builder.append(parts[index]);
            }

            String versionText = builder.toString();
            Intrinsics.checkNotNullExpressionValue(versionText, "toString(...)");
            item.setSummary(versionText);
        }

        // Each lookup is null-checked because the inflated screen, or the nested one picked by
        // key, may lack that entry; missing entries are skipped.
        item = this.findPreferenceById(2132018231);
        if (item != null) {
            item.setOnPreferenceClickListener(this);
        }

        item = this.findPreferenceById(2132018239);
        if (item != null) {
            item.setOnPreferenceClickListener(this);
        }

        item = this.findPreferenceById(2132018251);
        if (item != null) {
            item.setOnPreferenceClickListener(this);
        }

        item = this.findPreferenceById(2132018259);
        if (item != null) {
            item.setOnPreferenceClickListener(this);
        }

        item = this.findPreferenceById(2132018254);
        if (item != null) {
            item.setOnPreferenceClickListener(this);
        }

        item = this.findPreferenceById(2132018260);
        if (item != null) {
            item.setOnPreferenceClickListener(this);
        }

        item = this.findPreferenceById(2132018258);
        if (item != null) {
            item.setOnPreferenceClickListener(this);
        }

        item = this.findPreferenceById(2132018257);
        if (item != null) {
            item.setOnPreferenceClickListener(this);
        }

        item = this.findPreferenceById(2132018236);
        if (item != null) {
            item.setOnPreferenceClickListener(this);
        }

        // From here on, lookups pass the resource string to e0 directly, the same path that
        // findPreferenceById takes.
        item = this.e0(LocationUtils.getStringFromResource(2132018244, this));
        if (item != null) {
            item.setOnPreferenceClickListener(this);
        }

        item = this.e0(LocationUtils.getStringFromResource(2132018256, this));
        if (item != null) {
            item.setOnPreferenceClickListener(this);
        }

        item = this.e0(LocationUtils.getStringFromResource(2132018253, this));
        if (item != null) {
            item.setOnPreferenceClickListener(this);
        }

        item = this.e0(LocationUtils.getStringFromResource(2132018252, this));
        if (item != null) {
            item.setOnPreferenceClickListener(this);
        }

        item = this.e0(LocationUtils.getStringFromResource(2132018238, this));
        if (item != null) {
            item.setOnPreferenceClickListener(this);
        }

        item = this.e0(LocationUtils.getStringFromResource(2132018230, this));
        if (item != null) {
            item.setOnPreferenceClickListener(this);
        }

        // The four unit pickers are filled from the metric and imperial unit lists, a primary and
        // a secondary picker for each; all four are filled whatever the current mode is, and
        // updateUnitPreferences decides which pair is visible.
        MultiSelectListPreference unitsPreference =
                (MultiSelectListPreference) this.e0(LocationUtils.getStringFromResource(2132018249, this));
        if (unitsPreference != null) {
            DialogUtils.setEntries(unitsPreference,
                    ViewModelStores.primaryEntries(ViewModelStores.primaryUnits(UnitMode.Metric)));
        }

        unitsPreference = (MultiSelectListPreference) this.e0(LocationUtils.getStringFromResource(2132018250, this));
        if (unitsPreference != null) {
            DialogUtils.setEntries(unitsPreference,
                    ViewModelStores.secondaryEntries(ViewModelStores.secondaryUnits(UnitMode.Metric)));
        }

        unitsPreference = (MultiSelectListPreference) this.e0(LocationUtils.getStringFromResource(2132018242, this));
        if (unitsPreference != null) {
            DialogUtils.setEntries(unitsPreference,
                    ViewModelStores.primaryEntries(ViewModelStores.primaryUnits(UnitMode.Imperial)));
        }

        unitsPreference = (MultiSelectListPreference) this.e0(LocationUtils.getStringFromResource(2132018243, this));
        if (unitsPreference != null) {
            DialogUtils.setEntries(unitsPreference,
                    ViewModelStores.secondaryEntries(ViewModelStores.secondaryUnits(UnitMode.Imperial)));
        }

        // First run of the three refresh passes that onChange repeats, so the screen is correct
        // before any change arrives.
        this.updateSummaries();
        this.updateBillingPreferences();
        this.updateUnitPreferences();

        // Result listeners for the rescue message and rescue phone number dialogs.
        String dialogKey = LocationUtils.getStringFromResource(2132018257, this);
        String dialogTag = this.getDialogTag(dialogKey);
        // Each rescue dialog's result goes to a DownloadListener keyed by its preference key and
        // is registered under the tag from getDialogTag, the same tag showDialogForKey shows the
        // dialog under.
        DownloadListener resultListener = new DownloadListener(this, 1, dialogKey);
        BundleResultHandler resultHandler = new BundleResultHandler(resultListener, 3);
        FragmentKt.setFragmentResultListener(this, dialogTag, (kotlin.jvm.functions.Function2) new BundleResultHandler(resultHandler, 1));
        dialogKey = LocationUtils.getStringFromResource(2132018258, this);
        dialogTag = this.getDialogTag(dialogKey);
        resultListener = new DownloadListener(this, 1, dialogKey);
        resultHandler = new BundleResultHandler(resultListener, 3);
        FragmentKt.setFragmentResultListener(this, dialogTag, (kotlin.jvm.functions.Function2) new BundleResultHandler(resultHandler, 1));
        // The stored tracking config is pushed to the reader on every inflation, not only when a
        // preference changes.
        this.getLocationReader().updateReaderParams(
                PreferenceKeys.readTrackingConfig(((PreferenceStore) this.getDataStore()).snapshot()));

        this.updateSubscriptionSummary();

        // The advert viewer getter is called only for its unset check, and its result is
        // discarded; the consent entry is shown only when the consent status equals 3, and any
        // other status hides it.
        item = this.e0(LocationUtils.getStringFromResource(2132018252, this));
        if (item != null) {
            this.getAdvertViewer();
            ConsentManager consentManager = ImageHolder.REPOSITORY;
            ImageHolder.REPOSITORY.getClass();
            item.setVisible(UserMessagingPlatform.getConsentInformation(requireContext()).getConsentStatus() == 3);
        }

        this.updateCacheSize();
        // The language entry shows the current locale's language named in that same language, so a
        // German locale shows "Deutsch".
        item = this.e0(LocationUtils.getStringFromResource(2132018230, this));
        if (item != null) {
            LanguageManager languages = this.languageManager;
            if (languages == null) {
                Intrinsics.throwUninitializedPropertyAccessException("languageManager");
                throw null;
            }

            Locale locale = languages.getLocale();
            LanguageManager displayLanguages = this.languageManager;
            if (displayLanguages == null) {
                Intrinsics.throwUninitializedPropertyAccessException("languageManager");
                throw null;
            }

            item.setSummary(locale.getDisplayLanguage(displayLanguages.getLocale()));
        }
    }

    /**
     * Any remote config change refreshes only the subscription entry; the map itself is read no
     * further than its null check.
     */
    @Override
    public final void accept(Map remoteConfig) {
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        this.updateSubscriptionSummary();
    }

    public final void updateBillingPreferences() {
        // The entry is hidden first, so every path that does not reach the visible branch leaves
        // it hidden.
        Preference preference = this.e0(LocationUtils.getStringFromResource(2132018239, this));
        if (preference != null) {
            preference.setVisible(false);
        }

        AppHelper billingHelper = this.billing;
        if (billingHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billing");
            throw null;
        }

        // With billing enabled, the entry is visible only while the stored tracking source is a
        // Bluetooth source.
        if (billingHelper.isEnabled()) {
            preference = this.e0(LocationUtils.getStringFromResource(2132018239, this));
            if (preference != null) {
                PreferenceStore store = (PreferenceStore) this.getDataStore();
                boolean bluetoothSource = PreferenceKeys.readTrackingConfig(store.snapshot()).source instanceof BluetoothSource;
                preference.setVisible(bluetoothSource);
            }
        } else {
            // Without billing, a stored Bluetooth source has its list value set to "0" and the
            // user is sent to "ExternalGPS"; the entry stays hidden.
            PreferenceStore store = (PreferenceStore) this.getDataStore();
            if (PreferenceKeys.readTrackingConfig(store.snapshot()).source instanceof BluetoothSource) {
                ListPreference sourcePreference =
                        (ListPreference) this.e0(LocationUtils.getStringFromResource(2132018248, this));
                if (sourcePreference != null) {
                    sourcePreference.setValue("0");
                }

                RoutingController routingController = this.routing;
                if (routingController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("routing");
                    throw null;
                }

                routingController.navigate("ExternalGPS");
            }
        }
    }

    /**
     * Shows the metric pair of unit pickers when the stored mode is Metric and the other pair
     * otherwise; any mode that is not Metric counts as imperial here.
     */
    public final void updateUnitPreferences() {
        PreferenceStore store = (PreferenceStore) this.getDataStore();
        boolean useMetric = PreferenceKeys.readUnitMode(store.snapshot()) == UnitMode.Metric;
        Preference preference = this.findPreferenceById(2132018249);
        if (preference != null) {
            preference.setVisible(useMetric);
        }

        preference = this.findPreferenceById(2132018250);
        if (preference != null) {
            preference.setVisible(useMetric);
        }

        preference = this.findPreferenceById(2132018242);
        if (preference != null) {
            preference.setVisible(!useMetric);
        }

        preference = this.findPreferenceById(2132018243);
        if (preference != null) {
            preference.setVisible(!useMetric);
        }
    }

    /**
     * Turns the ads-free flag into a state: an active flag gives NotActive carrying the remaining
     * time, and an inactive flag gives NoSubscriptionState. The entry is shown with an hours
     * summary in the first case and hidden in the second.
     */
    public final void updateSubscriptionSummary() {
        Preference preference = this.e0(LocationUtils.getStringFromResource(2132018256, this));
        if (preference != null) {
            this.getAdvertViewer();
            AdsManager adsManager = AdsManager.INSTANCE;
            boolean featureEnabled = AdsManager.getAdSettings().adsFreeFlag.isActive(null);
            NoSubscriptionState noSubscription = NoSubscriptionState.INSTANCE;
            Object state = featureEnabled
                    ? new NotActive(time.Durations.of(AdsManager.getAdSettings().adsFreeFlag.remainingMillis(null), kotlin.time.DurationUnit.MILLISECONDS))
                    : noSubscription;
            if (!state.equals(noSubscription)) {
                // Any other state type throws NoWhenBranchException; the two values built above
                // never reach it.
                if (!(state instanceof NotActive)) {
                    throw new NoWhenBranchException(0);
                }

                preference.setVisible(true);
                // When s() returns null, the summary is set to null instead of being left as it
                // was.
                Context context = this.s();
                String summary;
                if (context != null) {
                    NotActive notActive = (NotActive) state;
                    // The remaining time is converted to whole hours and narrowed to int before it
                    // is formatted into the summary string.
                    int hours = (int) time.Durations.toLong(notActive.duration, kotlin.time.DurationUnit.HOURS);
                    summary = context.getString(2132018586, Integer.valueOf(hours));
                } else {
                    summary = null;
                }

                preference.setSummary(summary);
                return;
            }

            preference.setVisible(false);
        }
    }

    /** After ads were removed (or the removal ended), the subscription entry shows the new state. */
    public final void onAdsRemoved() {
        this.updateSubscriptionSummary();
    }

    /**
     * Keys other than the two rescue entries yield the literal string "null", so every unrelated
     * key shares one tag.
     */
    public final String getDialogTag(String key) {
        String tag = "null";
        if (Intrinsics.areEqual(key, LocationUtils.getStringFromResource(2132018257, this))) {
            tag = "RescueMessageDialog";
        } else if (Intrinsics.areEqual(key, LocationUtils.getStringFromResource(2132018258, this))) {
            tag = "RescuePhoneNumberDialog";
        }

        return tag;
    }

    /**
     * Converts the resource id to its string and looks it up through e0; callers treat a null
     * result as the entry being absent.
     */
    public final Preference findPreferenceById(int id) {
        return this.e0(LocationUtils.getStringFromResource(id, this));
    }

    /**
     * Adds up the byte sizes of all disk tiles and converts the sum to whole mebibytes, so
     * 3,145,728 bytes / 1,048,576 = 3.0 shows as 3; an empty tile map sums to 0.
     */
    public final void updateCacheSize() {
        long totalBytes = CollectionUtils.sumOfLongs(
                (Iterable) this.getLocationReader().elevationCache.listDiskTiles().values());
        double megabytes = (double) totalBytes;
        megabytes /= (double) 1048576;
        int size = IntMath.roundToInt(megabytes);
        Preference preference = this.e0(LocationUtils.getStringFromResource(2132018238, this));
        if (preference != null) {
            Context context = this.s();
            String summary;
            if (context != null) {
                summary = context.getString(2132017537, Integer.valueOf(size));
            } else {
                summary = null;
            }

            preference.setSummary(summary);
        }
    }

    public final void updateSummaries() {
        // Each summary shows the stored string, or a fallback resource string when the key is
        // unset; the rescue phone and message share the same fallback.
        Preference preference = this.e0(LocationUtils.getStringFromResource(2132018239, this));
        if (preference != null) {
            PrefsSnapshot snapshot = ((PreferenceStore) this.getDataStore()).snapshot();
            String deviceName = (String) snapshot.get(PreferenceKeys.customInterval);
            preference.setSummary(deviceName == null ? LocationUtils.getStringFromResource(2132017584, this) : deviceName);
        }

        preference = this.e0(LocationUtils.getStringFromResource(2132018258, this));
        if (preference != null) {
            String phoneNumber = (String) ((PreferenceStore) this.getDataStore()).snapshot().get(PreferenceKeys.sosPhoneNumber);
            preference.setSummary(phoneNumber == null ? LocationUtils.getStringFromResource(2132018024, this) : phoneNumber);
        }

        preference = this.e0(LocationUtils.getStringFromResource(2132018257, this));
        if (preference != null) {
            String message = (String) ((PreferenceStore) this.getDataStore()).snapshot().get(PreferenceKeys.sosMessage);
            preference.setSummary(message == null ? LocationUtils.getStringFromResource(2132018024, this) : message);
        }
    }

    /**
     * Lateinit accessor: it throws an uninitialized-property exception naming the field instead of
     * returning null, and the getters below follow the same pattern.
     */
    public final AdvertViewer getAdvertViewer() {
        AdvertViewer viewer = this.advertViewer;
        if (viewer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("advertViewer");
            throw null;
        }

        return viewer;
    }

    public final PrefsStore getDataStore() {
        PrefsStore store = this.dataStore;
        if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataStore");
            throw null;
        }

        return store;
    }

    public final DeepLinkBuilder getIntentGenerator() {
        DeepLinkBuilder generator = this.intentGenerator;
        if (generator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intentGenerator");
            throw null;
        }

        return generator;
    }

    public final WearReminderStore getWearInstallHelper() {
        WearReminderStore helper = this.permissionHelper;
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
            throw null;
        }

        return helper;
    }

    public final LocationReaderManager getLocationReader() {
        LocationReaderManager reader = this.locationReader;
        if (reader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationReader");
            throw null;
        }

        return reader;
    }

    /**
     * Opens an input dialog under the key's tag, prefilled with the value stored under that key;
     * f0 registers result listeners only for the two rescue tags, so those are the only results
     * handled in this class.
     */
    public static final void showDialogForKey(SettingsFragment fragment, String key, String title, String message, int inputType) {
        String dialogTag = fragment.getDialogTag(key);
        String defaultValue = (String) ((PreferenceStore) fragment.getDataStore()).snapshot().get(AppUtils.newNameRef(key));
        InputDialogHelper.showInputDialog(fragment, dialogTag, title, message, defaultValue, inputType,
                CoroutineUtils.defaultExtras(), 64);
    }
}
