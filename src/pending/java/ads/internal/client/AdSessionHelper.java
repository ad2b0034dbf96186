/*
 * Groups several unrelated helpers that share four untyped fields, callback, context, store and
 * data, whose meaning depends on which constructor built the instance. The no-argument-with-int
 * path (any value but 7) sets up the ad decision group, where data maps each AdFormat to its last
 * AdLoadError, callback names the purpose-consent preference and store later holds a delayed
 * coroutine job. Other methods read the fields as an action-mode callback with wrapper and menu
 * caches, a message queue, an event channel with a send counter, a ViewPager2 and its action
 * handlers, or an expression evaluator, while the Typeface constructor fills them from emoji
 * metadata. Each method casts the fields to what it needs, so calling a method on an instance
 * built for another group fails with a ClassCastException.
 */
package ads.internal.client;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.measurement.D2_2;
import com.google.android.gms.internal.measurement.F1;
import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.gms.internal.measurement.i4_2;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import ads.format.AdFormat;
import ads.manager.AdsManager;
import ads.settings.Settings;
import app.analytics.AnalyticsLogger;
import app.cache.PreferenceKeys;
import app.consent.ConsentManager;
import app.consent.ImageDefaults;
import app.consent.ImageHolder;
import app.contact.ContactInfo;
import app.features.FeatureLambda;
import app.billing.AppUtils;
import app.launch.AdLoadError;
import app.launch.FullscreenLaunchCoroutine;
import app.launch.UnblockFragment;
import app.launch.UnblockHolderOwner;
import app.launch2.AnalyticsTracker;
import app.lifecycle.LifecycleManager;
import app.logging.LoggerFactory;
import app.measure.MeasurementFormatter;
import app.measurement.model.MeasurementRef;
import app.prefs.PrefKey;
import app.prefs.PreferenceStore;
import location.reader.LocationReaderManager;

/**
 * Implements UnblockHolderOwner and the X5.j_2 provider, whose h_3 builds a Z5.a_2 from the four
 * fields.
 */
public final class AdSessionHelper implements UnblockHolderOwner, X5.j_2 {
    /**
     * Read as the ActionMode.Callback, the purpose-consent PrefKey, the coroutine scope or
     * context, the page-forward handler, the expression evaluator or the emoji metadata buffer,
     * depending on the method.
     */
    public Object callback;
    /**
     * Read as a Context, the PreferenceStore for consent flags, a formatter, the page-back handler
     * or the emoji char array.
     */
    public Object context;
    /**
     * Read as the wrapper list, the message queue, the event channel, the evaluator scope, the
     * emoji lookup structure, or the pending block job that reportAdStats replaces.
     */
    public Object store;
    /**
     * Read as the per-format load results, the menu cache, the send counter, the ViewPager2, the
     * require table or the Typeface.
     */
    public Object data;

    public AdSessionHelper(Object callback, Object context, Object store, Object data) {
        this.callback = callback;
        this.context = context;
        this.store = store;
        this.data = data;
    }

    /**
     * Keeps only messages whose what equals messageCode, then returns the one with the greatest
     * getWhen(); an empty match gives null and a single match is returned directly. The strict
     * less-than keeps the earliest of tied messages: for matches at when 10, 30 and 30 the first
     * message at 30 wins. The owner.getClass() call throws NullPointerException on a null owner
     * before any work.
     */
    public static final Message findLatestMessage(AdSessionHelper owner, ArrayList<Message> list, int messageCode) {
        owner.getClass();
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((Message) next).what == messageCode) {
                arrayList.add(next);
            }
        }
        Iterator it2 = arrayList.iterator();
        if (!it2.hasNext()) {
            return null;
        }
        Object next2 = it2.next();
        if (!it2.hasNext()) {
            return (Message) next2;
        }
        long when = ((Message) next2).getWhen();
        do {
            Object next3 = it2.next();
            long when2 = ((Message) next3).getWhen();
            if (when < when2) {
                next2 = next3;
                when = when2;
            }
        } while (it2.hasNext());
        return (Message) next2;
    }

    /**
     * Builds a fresh DOM document whose root element is named str, hands that root to
     * contextProvider.i so the caller can fill it, and only then serializes the whole tree to
     * file. Any checked exception from parser or transformer setup is rethrown unchanged through
     * sneakyThrow.
     */
    public static void writeXmlDocument(File file, String str, m8.l_2 contextProvider) {
        try {
            n8.g_2.f(file, "file");
            Document newDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            n8.g_2.c(newDocument);
            Element createElement = newDocument.createElement(str);
            newDocument.appendChild(createElement);
            // Must run before the transform, since the file is written from the tree as it stands
            // at that moment.
            contextProvider.i(createElement);
            Transformer newTransformer = TransformerFactory.newInstance().newTransformer();
            // Turns on line breaks; the second property is the Apache XSLT processor extension
            // that sets the nesting indent to two spaces.
            newTransformer.setOutputProperty("indent", "yes");
            newTransformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            newTransformer.transform(new DOMSource(newDocument), new StreamResult(file));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Collects the class of every fragment in every activity known to LifecycleManager and reports
     * whether UnblockFragment is among them. Throws IllegalArgumentException when
     * LifecycleManager.instance has not been set.
     */
    public static boolean hasFragment() {
        LifecycleManager lifecycleManager = LifecycleManager.instance;
        if (lifecycleManager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        ArrayList arrayList = lifecycleManager.getActivities();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            List fragments = ((o.j_2) obj).p().c.n();
            n8.g_2.e(fragments, "getFragments(...)");
            Iterable iterable = (Iterable) fragments;
            ArrayList arrayList3 = new ArrayList(a8.k_2.E0(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList3.add(n8.r_2.a(((w0.z_2) it.next()).getClass()));
            }
            a8.o_2.F0(arrayList2, arrayList3);
        }
        return a8.i_2.k1(arrayList2).contains(n8.r_2.a(UnblockFragment.class));
    }

    /**
     * Sends a single analytics event with action "no_ads_fallback" and the given flow, using the
     * analytics logger and app id held by the IntStringValue singleton.
     */
    public static void logNoAdsFallback(Context context, String flow) {
        Bundle bundle = new Bundle();
        bundle.putString("action", "no_ads_fallback");
        bundle.putString("flow", flow);
        IntStringValue holder = IntStringValue.INSTANCE;
        AnalyticsLogger logger = holder.analytics;
        String appId = holder.config.appId;
        logger.getClass();
        AnalyticsLogger.logEvent(context, appId, bundle);
    }

    /**
     * Linear search of the stored wrapper list for the entry whose b field is this very
     * actionModeCompat, compared by reference; on a miss a new wrapper is built from the stored
     * Context and appended. Repeated calls for the same mode thus return the same wrapper, which
     * onMenuItemClicked and createActionMode rely on; nothing in this class removes entries.
     */
    public t.e_2 getWrapper(t.a_2 actionModeCompat) {
        ArrayList arrayList = (ArrayList) this.store;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            t.e_2 actionModeWrapper = (t.e_2) arrayList.get(i);
            if (actionModeWrapper != null && actionModeWrapper.b == actionModeCompat) {
                return actionModeWrapper;
            }
        }
        t.e_2 actionModeWrapper2 = new t.e_2((Context) this.context, actionModeCompat);
        arrayList.add(actionModeWrapper2);
        return actionModeWrapper2;
    }

    /**
     * Walks every AdFormat and keeps those that have a record in data whose loadAdError is null. A
     * format with no record at all is left out, as is any format whose record carries an error.
     */
    public Set getUnloadedFormats() {
        g8.a_2 formatSet = AdFormat.ALL;
        ArrayList arrayList = new ArrayList();
        formatSet.getClass();
        B.n_2 entriesIterator = new B.n_2(6, formatSet);
        while (entriesIterator.hasNext()) {
            Object next = entriesIterator.next();
            AdLoadError adLoadError = (AdLoadError) ((LinkedHashMap) this.data).get((AdFormat) next);
            if (adLoadError != null && adLoadError.loadAdError == null) {
                arrayList.add(next);
            }
        }
        return a8.i_2.k1(arrayList);
    }

    /**
     * Formats the measurement using the reader's last location and the settings read from
     * preferences, then turns three label/value pairs into "label: value" strings, the first
     * labelled from a string resource. A pair with a null value becomes a null element, which
     * reaches FeatureLambda together with the others during the join with an empty separator.
     */
    public String formatDebugInfo(MeasurementRef measurementRef) {
        ContactInfo format = ((MeasurementFormatter) this.context).format(measurementRef, ((LocationReaderManager) this.data).client.lastLocation, PreferenceKeys.readSettings(((PreferenceStore) this.store).getPreferences()));
        final Context context = (Context) this.callback;
        Iterable iterable = (Iterable) a8.j_2.A0(new Z7.i_2[]{new Z7.i_2(context.getString(2132017481), format.primaryValue), new Z7.i_2(format.secondaryLabel, format.secondaryValue), new Z7.i_2(format.tertiaryLabel, format.tertiaryValue)});
        ArrayList arrayList = new ArrayList(a8.k_2.E0(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Z7.i_2 pair = (Z7.i_2) it.next();
            Object obj = pair.b;
            arrayList.add(obj != null ? pair.a + ": " + obj : null);
        }
        return a8.i_2.S0(arrayList, "", null, null, new FeatureLambda(26, this), 30);
    }

    /**
     * Keeps formats whose recorded error has code 3 and whose message, lowercased with Locale.ROOT
     * so the device locale can't alter the letters, passes the v8.e_2.g0 test against "fill".
     * Formats without a record or without an error object are skipped.
     */
    public Set getNoFillFormats() {
        g8.a_2 formatSet = AdFormat.ALL;
        ArrayList arrayList = new ArrayList();
        formatSet.getClass();
        B.n_2 entriesIterator = new B.n_2(6, formatSet);
        while (entriesIterator.hasNext()) {
            Object next = entriesIterator.next();
            AdLoadError adLoadError = (AdLoadError) ((LinkedHashMap) this.data).get((AdFormat) next);
            if (adLoadError != null) {
                h4.a_2 errorDetails = adLoadError.loadAdError;
                if (errorDetails != null && errorDetails.a == 3) {
                    String message = errorDetails.b;
                    n8.g_2.e(message, "getMessage(...)");
                    String lowerCase = message.toLowerCase(Locale.ROOT);
                    n8.g_2.e(lowerCase, "toLowerCase(...)");
                    if (v8.e_2.g0("fill", lowerCase)) {
                        arrayList.add(next);
                    }
                }
            }
        }
        return a8.i_2.k1(arrayList);
    }

    /**
     * Decodes the stored consent string one character per purpose: '1' becomes true and any other
     * character false, so "1011" yields [true, false, true, true]. A missing preference is treated
     * as "" and gives an empty list.
     */
    public ArrayList getConsentFlags() {
        String str = (String) ((PreferenceStore) this.context).getPreferences().get((PrefKey) this.callback);
        if (str == null) {
            str = "";
        }
        ArrayList arrayList = new ArrayList(str.length());
        for (int i = 0; i < str.length(); i++) {
            arrayList.add(Boolean.valueOf(str.charAt(i) == '1'));
        }
        return arrayList;
    }

    /**
     * Each call asks the two nested providers for a new file and settings and wraps data in a
     * fresh X5.i_2, so every call returns a new Z5.a_2.
     */
    @Override
    public Object h_3() {
        Context context = ((L4.b_2) ((s1.e_2) this.callback).b).a;
        File file = (File) ((X5.j_2) this.context).h_3();
        W5.o_2 settings = (W5.o_2) ((X5.j_2) this.store).h_3();
        X5.i_2 dataFactory = X5.i_2.a((W5.e_2) this.data);
        return new Z5.a_2(context, file, settings, dataFactory);
    }

    /**
     * Answers false as soon as any gate fails: ads disabled or not to be shown, image repository
     * unavailable, consent status not equal to 3, too few formats recorded, any entry in
     * getUnloadedFormats, or no consent flags. Past the gates it is true only when some consent
     * flag is false and at least one format reported the "fill" error; for example flags [true,
     * false] with BannerAd in the no-fill set block, while all-true flags never do.
     */
    public boolean shouldBlockScreen() {
        boolean hasConsentStatus;
        AdsManager adsManager = AdsManager.instance;
        if (!AdsManager.getAdSettings().shouldShowAds() || !AdsManager.getAdSettings().config.isEnabled) {
            return false;
        }
        ImageDefaults.DEFAULT.getClass();
        if (!ImageHolder.REPOSITORY.isAvailable()) {
            return false;
        }
        S4.U_2 consentInformation = ConsentManager.getConsentInformation2();
        if (!consentInformation.d()) {
            hasConsentStatus = false;
        } else {
            // Reads the stored consent_status integer, defaulting to 0 when absent, but only when
            // consentInformation.d() allows it.
            hasConsentStatus = consentInformation.a.b.getInt("consent_status", 0) == 3;
        }
        if (!hasConsentStatus) {
            return false;
        }
        // Counts formats with any record, successful or not.
        int size = ((LinkedHashMap) this.data).keySet().size();
        Settings adSettings = AdsManager.getAdSettings();
        // Expected formats: every AdFormat in debug mode, otherwise only those whose ad unit id is
        // configured.
        b8.j_2 formatSet = new b8.j_2();
        if (adSettings.isDebugMode()) {
            formatSet.addAll(AdFormat.ALL);
        } else {
            if (adSettings.config.rewardedAdId != null) {
                formatSet.add(AdFormat.RewardedAd);
            }
            if (adSettings.config.bannerAdId != null) {
                formatSet.add(AdFormat.BannerAd);
            }
            if (adSettings.config.rewardedInterstitialAdId != null) {
                formatSet.add(AdFormat.RewardedInterstitialAd);
            }
            if (adSettings.config.interstitialAdId != null) {
                formatSet.add(AdFormat.InterstitialAd);
            }
            if (adSettings.config.openAdId != null) {
                formatSet.add(AdFormat.OpenAd);
            }
        }
        // The recorded count is compared with a count taken from the expected set, so blocking
        // waits until enough formats have reported.
        if (size < a.a_2.e(formatSet).b() || !getUnloadedFormats().isEmpty() || getConsentFlags().isEmpty()) {
            return false;
        }
        // Reads the preference again, so a change between the two reads is seen here.
        ArrayList consentFlags = getConsentFlags();
        if (!consentFlags.isEmpty()) {
            Iterator it = consentFlags.iterator();
            while (it.hasNext()) {
                if (!((Boolean) it.next()).booleanValue()) {
                    // A denied purpose only blocks when some format reported a no-fill error
                    return !getNoFillFormats().isEmpty();
                }
            }
        }
        return false;
    }

    /**
     * Logs the no-fill count, the getUnloadedFormats count under "LoadedAdFormats", the blocking
     * decision and each consent flag, then brings the screen in line with shouldBlockScreen.
     * shouldBlockScreen is evaluated again on each use and re-reads preferences each time.
     */
    public void reportAdStats() {
        Z7.m_2 lazy = AnalyticsTracker.tracker;
        AnalyticsTracker.getLogger().logValue(getNoFillFormats().size(), "NoFillErrors");
        AnalyticsTracker.getLogger().logValue(getUnloadedFormats().size(), "LoadedAdFormats");
        AnalyticsTracker.getLogger().logValue(shouldBlockScreen(), "NoAdsShouldBlock");
        // Flags are logged under "IABTCF0", "IABTCF1" and so on, numbered from zero in string
        // order.
        int i = 0;
        for (Object obj : getConsentFlags()) {
            int i2 = i + 1;
            if (i < 0) {
                a8.j_2.D0();
                throw null;
            }
            boolean flag = ((Boolean) obj).booleanValue();
            AnalyticsTracker.getLogger().logValue(flag, "IABTCF" + i);
            i = i2;
        }
        // Acts only when the decision and the presence of UnblockFragment disagree; when they
        // agree the block below drops any pending job.
        if (shouldBlockScreen() != hasFragment()) {
            // Blocking no longer wanted but UnblockFragment is showing: log the unblock and close
            // activities from the first one that hosts it.
            if (!shouldBlockScreen()) {
                AnalyticsTracker.getLogger().logMap("NoFillUserUnblocked", a8.s_2.a);
                LifecycleManager lifecycleManager = LifecycleManager.instance;
                if (lifecycleManager == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                Iterator it = lifecycleManager.getActivities().iterator();
                int i3 = 0;
                while (true) {
                    if (!it.hasNext()) {
                        // -1 marks that no activity hosts UnblockFragment, which turns into null
                        // below and skips the finishing step.
                        i3 = -1;
                        break;
                    }
                    List fragments = ((o.j_2) it.next()).p().c.n();
                    n8.g_2.e(fragments, "getFragments(...)");
                    Iterable iterable = (Iterable) fragments;
                    ArrayList arrayList = new ArrayList(a8.k_2.E0(iterable, 10));
                    Iterator it2 = iterable.iterator();
                    while (it2.hasNext()) {
                        arrayList.add(n8.r_2.a(((w0.z_2) it2.next()).getClass()));
                    }
                    if (arrayList.contains(n8.r_2.a(UnblockFragment.class))) {
                        break;
                    } else {
                        i3++;
                    }
                }
                Integer numValueOf = Integer.valueOf(i3);
                if (i3 < 0) {
                    numValueOf = null;
                }
                if (numValueOf != null) {
                    int iIntValue = numValueOf.intValue();
                    LifecycleManager lifecycleManager2 = LifecycleManager.instance;
                    if (lifecycleManager2 == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // Finishes each activity in the list that a8.i_2.J0 derives from the found
                    // index and the current activity list.
                    Iterator it3 = ((List) a8.i_2.J0(iIntValue, lifecycleManager2.getActivities())).iterator();
                    while (it3.hasNext()) {
                        ((o.j_2) it3.next()).finish();
                    }
                }
                return;
            }
            // Blocking is wanted but not shown: schedule the screen only when no job is stored or
            // the stored one reports false from a(), so repeated calls don't stack jobs.
            x8.j0_2 job = (x8.p0_2) this.store;
            if (job == null || !job.a()) {
                int durationCompanion = w8.a_2.d;
                // Delay of five seconds, also printed in the debug log.
                long unblockDelay = x1.a_2.J0(5, w8.c_2.SECONDS);
                Log.d("halo_ads_lib", a8.h_2.f0(new Object[]{"Screen will be blocked in ".concat(w8.a_2.m(unblockDelay))}, ", ", 62));
                LifecycleManager lifecycleManager3 = LifecycleManager.instance;
                if (lifecycleManager3 == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // Launched in the process lifecycle scope and kept in store so a later call can
                // see it or drop it.
                this.store = x8.x_2.p(androidx.lifecycle.W.f(lifecycleManager3.processLifecycle), null, new FullscreenLaunchCoroutine(unblockDelay, this, null), 3);
                return;
            }
            return;
        }
        // Decision and screen agree, so any scheduled job is passed null through b() and store is
        // cleared, letting a later mismatch schedule afresh.
        x8.j0_2 job2 = (x8.p0_2) this.store;
        if (job2 != null) {
            job2.b(null);
        }
        this.store = null;
    }

    /**
     * Sends the event into the channel without suspending; a z8.j_2 result rethrows its cause, or
     * an f5.b_2 when there is none, and a z8.k_2 result throws IllegalStateException. After a
     * successful send the counter decides whether to start the sender coroutine.
     */
    public void logEvent(m0.m_2 event) {
        try {
            Object objTrySend = ((z8.e_2) this.store).m(event);
            if (objTrySend instanceof z8.j_2) {
                if (!(objTrySend instanceof z8.j_2)) {
                    objTrySend = null;
                }
                z8.j_2 closedResult = (z8.j_2) objTrySend;
                Throwable th = closedResult != null ? closedResult.a : null;
                if (th == null) {
                    th = new f5.b_2("Channel was closed normally");
                }
                throw th;
            }
            if (objTrySend instanceof z8.k_2) {
                throw new IllegalStateException("Check failed.");
            }
            // Only the call that finds the counter at 0 launches the sender; with three events in
            // a row, only the first starts one. This class only increments the counter.
            if (((AtomicInteger) this.data).getAndIncrement() == 0) {
                m0.j_2 sendJob = new m0.j_2(this, null);
                x8.x_2.p((x8.v_2) this.callback, null, sendJob, 3);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Wraps the raw menu item with the stored Context and forwards the click to the
     * ActionMode.Callback with the shared wrapper from getWrapper.
     */
    public boolean onMenuItemClicked(t.a_2 actionModeCompat, MenuItem menuItem) {
        return ((ActionMode.Callback) this.callback).onActionItemClicked(getWrapper(actionModeCompat), new u.s_2((Context) this.context, (T.a_2) menuItem));
    }

    /**
     * Reuses one menu per menu key from the data map, creating and caching an A_2 menu on first
     * use, so the callback always receives the same Menu for the same key.
     */
    public boolean createActionMode(t.a_2 actionModeCompat, u.l_2 menuKey) {
        t.e_2 wrapper = getWrapper(actionModeCompat);
        B.k_2 menuMap = (B.k_2) this.data;
        Menu menu = (Menu) menuMap.get(menuKey);
        if (menu == null) {
            menu = new app.ui.popup.A_2((Context) this.context, menuKey);
            menuMap.put(menuKey, menu);
        }
        return ((ActionMode.Callback) this.callback).onCreateActionMode(wrapper, menu);
    }

    /**
     * Uses offer so the caller never blocks; on a LinkedBlockingDeque it returns false only when
     * the queue is at capacity, in which case the message is logged and dropped.
     */
    public void enqueueMessage(Message message) {
        LinkedBlockingDeque linkedBlockingDeque = (LinkedBlockingDeque) this.store;
        if (linkedBlockingDeque.offer(message)) {
            Log.d("SessionLifecycleClient", "Queued message " + message.what + ". Queue size " + linkedBlockingDeque.size());
            return;
        }
        Log.d("SessionLifecycleClient", "Failed to enqueue message " + message.what + ". Dropping.");
    }

    /**
     * Drains every queued message into a list, oldest first, appends a new message whose what is i
     * with both args 0, and hands the whole batch to a coroutine started from the stored context.
     * The queue is empty afterwards, so a message enqueued later waits for the next call.
     */
    public void sendQueuedMessage(int i) {
        ArrayList arrayList = new ArrayList();
        ((LinkedBlockingDeque) this.store).drainTo(arrayList);
        Message messageObtain = Message.obtain(null, i, 0, 0);
        n8.g_2.e(messageObtain, "obtain(null, messageCode, 0, 0)");
        arrayList.add(messageObtain);
        x8.x_2.p(x8.x_2.b((d8.i_2) this.callback), null, new a7.Q_2(this, arrayList, null), 3);
    }

    /**
     * Clears all four page actions first so stale ones never linger, then adds back only the ones
     * valid now. Nothing is added when there is no adapter, the item count is 0 or the L flag is
     * false.
     */
    public void setupAccessibilityActions() {
        int i;
        ViewPager2 viewPager2 = (ViewPager2) this.data;
        int i2 = android.R.id.accessibilityActionPageLeft;
        ui.walk.O_2.o(viewPager2, android.R.id.accessibilityActionPageLeft);
        ui.walk.O_2.j(viewPager2, 0);
        ui.walk.O_2.o(viewPager2, android.R.id.accessibilityActionPageRight);
        ui.walk.O_2.j(viewPager2, 0);
        ui.walk.O_2.o(viewPager2, android.R.id.accessibilityActionPageUp);
        ui.walk.O_2.j(viewPager2, 0);
        ui.walk.O_2.o(viewPager2, android.R.id.accessibilityActionPageDown);
        ui.walk.O_2.j(viewPager2, 0);
        if (viewPager2.getAdapter() == null) {
            return;
        }
        int itemCount = viewPager2.getAdapter().a();
        if (itemCount == 0) {
            return;
        }
        if (!viewPager2.L) {
            return;
        }
        if (viewPager2.getOrientation() == 0) {
            // Layout direction 1 is right-to-left, which swaps which arrow means forward.
            if (viewPager2.g.b.getLayoutDirection() == 1) {
                i = 1;
            } else {
                i = 0;
            }
            // Forward is PageLeft in right-to-left layouts and PageRight otherwise, and back is
            // the opposite.
            int i3 = i != 0 ? android.R.id.accessibilityActionPageLeft : android.R.id.accessibilityActionPageRight;
            if (i != 0) {
                i2 = android.R.id.accessibilityActionPageRight;
            }
            // Forward is offered only while d is below the last index and back only while d is
            // above 0: with 3 items, d = 0 gives forward only, d = 1 both, and d = 2 back only.
            if (viewPager2.d < itemCount - 1) {
                ui.walk.O_2.p(viewPager2, new e0.d_2(i3), (X4.e_2) this.callback);
            }
            if (viewPager2.d > 0) {
                ui.walk.O_2.p(viewPager2, new e0.d_2(i2), (W5.j_2) this.context);
            }
        } else {
            // Vertical pagers use PageDown for forward and PageUp for back with the same bounds
            // and handlers.
            if (viewPager2.d < itemCount - 1) {
                ui.walk.O_2.p(viewPager2, new e0.d_2(android.R.id.accessibilityActionPageDown), (X4.e_2) this.callback);
            }
            if (viewPager2.d > 0) {
                ui.walk.O_2.p(viewPager2, new e0.d_2(android.R.id.accessibilityActionPageUp), (W5.j_2) this.context);
            }
        }
    }

    /**
     * Evaluates each F1 in order through H1_2.b, calling H1_2.k on the stored scope after each
     * one, and passes q_2 or o_2 results to the evaluator's x with the given scope. Only the last
     * result is returned, and n_2.w when no F1 is passed.
     */
    public com.google.android.gms.internal.measurement.n_2 evaluate(p1.g_2 scope, F1... f1Arr) {
        com.google.android.gms.internal.measurement.n_2 result = com.google.android.gms.internal.measurement.n_2.w;
        for (F1 f1 : f1Arr) {
            result = H1_2.b(f1);
            H1_2.k((p1.g_2) this.store);
            if ((result instanceof com.google.android.gms.internal.measurement.q_2) || (result instanceof com.google.android.gms.internal.measurement.o_2)) {
                result = ((Q0.p0_2) this.callback).x(scope, result);
            }
        }
        return result;
    }

    /**
     * Only i == 7 builds the expression evaluator; every other value takes the default branch and
     * sets up the ad-decision state.
     */
    public AdSessionHelper(int i) {
        switch (i) {
            case 7: {
                // Each operation group below is filled with its enum members and then registered
                // with the evaluator through z before the scope is created from it.
                Q0.p0_2 evaluator = new Q0.p0_2(27, false);
                evaluator.b = new HashMap<>();
                evaluator.c = new com.google.android.gms.internal.measurement.s_2(6);
                com.google.android.gms.internal.measurement.s_2 bitwiseGroup = new com.google.android.gms.internal.measurement.s_2(0);
                ArrayList bitwiseOps = bitwiseGroup.a;
                bitwiseOps.add(com.google.android.gms.internal.measurement.E_2.BITWISE_AND);
                bitwiseOps.add(com.google.android.gms.internal.measurement.E_2.BITWISE_LEFT_SHIFT);
                bitwiseOps.add(com.google.android.gms.internal.measurement.E_2.BITWISE_NOT);
                bitwiseOps.add(com.google.android.gms.internal.measurement.E_2.BITWISE_OR);
                bitwiseOps.add(com.google.android.gms.internal.measurement.E_2.BITWISE_RIGHT_SHIFT);
                bitwiseOps.add(com.google.android.gms.internal.measurement.E_2.BITWISE_UNSIGNED_RIGHT_SHIFT);
                bitwiseOps.add(com.google.android.gms.internal.measurement.E_2.BITWISE_XOR);
                evaluator.z(bitwiseGroup);
                com.google.android.gms.internal.measurement.s_2 comparisonGroup = new com.google.android.gms.internal.measurement.s_2(1);
                ArrayList comparisonOps = comparisonGroup.a;
                comparisonOps.add(com.google.android.gms.internal.measurement.E_2.EQUALS);
                comparisonOps.add(com.google.android.gms.internal.measurement.E_2.GREATER_THAN);
                comparisonOps.add(com.google.android.gms.internal.measurement.E_2.GREATER_THAN_EQUALS);
                comparisonOps.add(com.google.android.gms.internal.measurement.E_2.IDENTITY_EQUALS);
                comparisonOps.add(com.google.android.gms.internal.measurement.E_2.IDENTITY_NOT_EQUALS);
                comparisonOps.add(com.google.android.gms.internal.measurement.E_2.LESS_THAN);
                comparisonOps.add(com.google.android.gms.internal.measurement.E_2.LESS_THAN_EQUALS);
                comparisonOps.add(com.google.android.gms.internal.measurement.E_2.NOT_EQUALS);
                evaluator.z(comparisonGroup);
                com.google.android.gms.internal.measurement.s_2 controlGroup = new com.google.android.gms.internal.measurement.s_2(2);
                ArrayList controlOps = controlGroup.a;
                controlOps.add(com.google.android.gms.internal.measurement.E_2.APPLY);
                controlOps.add(com.google.android.gms.internal.measurement.E_2.BLOCK);
                controlOps.add(com.google.android.gms.internal.measurement.E_2.BREAK);
                controlOps.add(com.google.android.gms.internal.measurement.E_2.CASE);
                controlOps.add(com.google.android.gms.internal.measurement.E_2.DEFAULT);
                controlOps.add(com.google.android.gms.internal.measurement.E_2.CONTINUE);
                controlOps.add(com.google.android.gms.internal.measurement.E_2.DEFINE_FUNCTION);
                controlOps.add(com.google.android.gms.internal.measurement.E_2.FN);
                controlOps.add(com.google.android.gms.internal.measurement.E_2.IF);
                controlOps.add(com.google.android.gms.internal.measurement.E_2.QUOTE);
                controlOps.add(com.google.android.gms.internal.measurement.E_2.RETURN);
                controlOps.add(com.google.android.gms.internal.measurement.E_2.SWITCH);
                controlOps.add(com.google.android.gms.internal.measurement.E_2.TERNARY);
                evaluator.z(controlGroup);
                com.google.android.gms.internal.measurement.s_2 logicalGroup = new com.google.android.gms.internal.measurement.s_2(3);
                ArrayList logicalOps = logicalGroup.a;
                logicalOps.add(com.google.android.gms.internal.measurement.E_2.AND);
                logicalOps.add(com.google.android.gms.internal.measurement.E_2.NOT);
                logicalOps.add(com.google.android.gms.internal.measurement.E_2.OR);
                evaluator.z(logicalGroup);
                com.google.android.gms.internal.measurement.s_2 loopGroup = new com.google.android.gms.internal.measurement.s_2(4);
                ArrayList loopOps = loopGroup.a;
                loopOps.add(com.google.android.gms.internal.measurement.E_2.FOR_IN);
                loopOps.add(com.google.android.gms.internal.measurement.E_2.FOR_IN_CONST);
                loopOps.add(com.google.android.gms.internal.measurement.E_2.FOR_IN_LET);
                loopOps.add(com.google.android.gms.internal.measurement.E_2.FOR_LET);
                loopOps.add(com.google.android.gms.internal.measurement.E_2.FOR_OF);
                loopOps.add(com.google.android.gms.internal.measurement.E_2.FOR_OF_CONST);
                loopOps.add(com.google.android.gms.internal.measurement.E_2.FOR_OF_LET);
                loopOps.add(com.google.android.gms.internal.measurement.E_2.WHILE);
                evaluator.z(loopGroup);
                com.google.android.gms.internal.measurement.s_2 mathGroup = new com.google.android.gms.internal.measurement.s_2(5);
                ArrayList mathOps = mathGroup.a;
                mathOps.add(com.google.android.gms.internal.measurement.E_2.ADD);
                mathOps.add(com.google.android.gms.internal.measurement.E_2.DIVIDE);
                mathOps.add(com.google.android.gms.internal.measurement.E_2.MODULUS);
                mathOps.add(com.google.android.gms.internal.measurement.E_2.MULTIPLY);
                mathOps.add(com.google.android.gms.internal.measurement.E_2.NEGATE);
                mathOps.add(com.google.android.gms.internal.measurement.E_2.POST_DECREMENT);
                mathOps.add(com.google.android.gms.internal.measurement.E_2.POST_INCREMENT);
                mathOps.add(com.google.android.gms.internal.measurement.E_2.PRE_DECREMENT);
                mathOps.add(com.google.android.gms.internal.measurement.E_2.PRE_INCREMENT);
                mathOps.add(com.google.android.gms.internal.measurement.E_2.SUBTRACT);
                evaluator.z(mathGroup);
                com.google.android.gms.internal.measurement.s_2 variableGroup = new com.google.android.gms.internal.measurement.s_2(7);
                ArrayList variableOps = variableGroup.a;
                variableOps.add(com.google.android.gms.internal.measurement.E_2.ASSIGN);
                variableOps.add(com.google.android.gms.internal.measurement.E_2.CONST);
                variableOps.add(com.google.android.gms.internal.measurement.E_2.CREATE_ARRAY);
                variableOps.add(com.google.android.gms.internal.measurement.E_2.CREATE_OBJECT);
                variableOps.add(com.google.android.gms.internal.measurement.E_2.EXPRESSION_LIST);
                variableOps.add(com.google.android.gms.internal.measurement.E_2.GET);
                variableOps.add(com.google.android.gms.internal.measurement.E_2.GET_INDEX);
                variableOps.add(com.google.android.gms.internal.measurement.E_2.GET_PROPERTY);
                variableOps.add(com.google.android.gms.internal.measurement.E_2.NULL);
                variableOps.add(com.google.android.gms.internal.measurement.E_2.SET_PROPERTY);
                variableOps.add(com.google.android.gms.internal.measurement.E_2.TYPEOF);
                variableOps.add(com.google.android.gms.internal.measurement.E_2.UNDEFINED);
                variableOps.add(com.google.android.gms.internal.measurement.E_2.VAR);
                evaluator.z(variableGroup);
                callback = evaluator;
                // The scope is built on the finished evaluator, and its E() result becomes
                // context.
                p1.g_2 scope = new p1.g_2(null, evaluator);
                store = scope;
                context = scope.E();
                D2_2 requireTable = new D2_2();
                requireTable.a = new HashMap<>();
                data = requireTable;
                // Makes the require table available to scripts under "require"; the
                // "internal.platform" entry is put into the same map afterwards, so it is reached
                // through that table.
                scope.I("require", new i4_2(requireTable));
                com.google.android.gms.internal.measurement.c0_2 platform = new com.google.android.gms.internal.measurement.c0_2();
                ((HashMap) requireTable.a).put("internal.platform", platform);
                // Starts "runtime.counter" at 0.0.
                scope.I("runtime.counter", new com.google.android.gms.internal.measurement.g_2(0.0));
                return;
            }
            default: {
                // Default branch: callback names the IABTCF_PurposeConsents preference read by
                // getConsentFlags, context is read there as the PreferenceStore, and data starts
                // as an empty insertion-ordered map of load results; store stays null until
                // reportAdStats schedules a job.
                callback = AppUtils.newNameRef("IABTCF_PurposeConsents");
                LifecycleManager lifecycleManager = LifecycleManager.instance;
                if (lifecycleManager == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                context = LoggerFactory.create(lifecycleManager.getLocalizedContext(), null);
                data = new LinkedHashMap<>();
                return;
            }
        }
    }

    /**
     * Reads emoji metadata: the typeface goes into data, the metadata buffer into callback, and
     * store becomes the r0.n_2 structure that each entry is added to. context becomes a char array
     * holding two chars per entry.
     */
    public AdSessionHelper(Typeface typeface, s0.b_2 metadataBuffer) {
        int i;
        this.data = typeface;
        this.callback = metadataBuffer;
        this.store = new r0.n_2(1024);
        // A zero offset for field 6 means the entry vector is absent and the count is 0; otherwise
        // the int at i2 gives a relative offset to the int holding the count.
        int iOffset = metadataBuffer.b(6);
        if (iOffset != 0) {
            int i2 = iOffset + metadataBuffer.a;
            i = ((ByteBuffer) metadataBuffer.d).getInt(((ByteBuffer) metadataBuffer.d).getInt(i2) + i2);
        } else {
            i = 0;
        }
        // Two chars per entry leave room for a surrogate pair; with 3 entries the array has 6
        // chars and entry 1 starts at index 2.
        this.context = new char[i * 2];
        // The count is read a second time in the same way to bound the loop.
        int iOffset2 = metadataBuffer.b(6);
        int i3;
        if (iOffset2 != 0) {
            int i4 = iOffset2 + metadataBuffer.a;
            i3 = ((ByteBuffer) metadataBuffer.d).getInt(((ByteBuffer) metadataBuffer.d).getInt(i4) + i4);
        } else {
            i3 = 0;
        }
        for (int index = 0; index < i3; index++) {
            r0.q_2 emojiEntry = new r0.q_2(this, index);
            b8.f_2 table = emojiEntry.c();
            int iOffset3 = table.b(4);
            // Field 4 holds the codepoint, or 0 when absent.
            int codepoint = iOffset3 != 0 ? ((ByteBuffer) table.d).getInt(iOffset3 + table.a) : 0;
            // A codepoint above U+FFFF fills both slots; a smaller one fills only the first and
            // leaves the second as allocated.
            Character.toChars(codepoint, (char[]) this.context, index * 2);
            // The entry must have a length above 0, since the insertion below uses b() - 1 as its
            // last index.
            c0.d_2.a("invalid metadata codepoint length", emojiEntry.b() > 0);
            ((r0.n_2) this.store).a(emojiEntry, 0, emojiEntry.b() - 1);
        }
    }

    /**
     * All four fields stay null; a caller must assign them before using any method that casts
     * them.
     */
    public AdSessionHelper() {
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unchanged and no
        // RuntimeException is ever returned; callers write throw sneakyThrow(...) only so the
        // compiler sees the method end there.
        throw (T) thrown;
    }
}
