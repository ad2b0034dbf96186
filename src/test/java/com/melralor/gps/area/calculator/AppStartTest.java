/*
 * Checks that the application Robolectric creates for each test has run its startup: the lifecycle
 * manager holds it, analytics is Firebase, the location reader, recommendation library and ad
 * controller exist, ads are on for an unpaid user, the notification channel exists, and the
 * default unit mode follows the locale.
 */
package com.melralor.gps.area.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import app.ads2.AdsManager;
import app.cache.PreferenceKeys;
import app.dynamiclink.AnalyticsEvents;
import app.dynamiclink.FirebaseManager;
import app.lifecycle.LifecycleManager;
import app.measurement.model.UnitMode;
import app.prefs.PreferenceStore;
import location.reader.LocationReaderManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import recommendations.RecommendationLib;

/** Android creates the App from the manifest and calls onCreate: every part it sets up is there afterwards. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static UnitMode unitMode(App app) {
        // Decodes the unit mode from a snapshot of the preference store behind app.dataStore; the
        // cast gives access to snapshot().
        return PreferenceKeys.readUnitMode(((PreferenceStore) app.dataStore.get()).snapshot());
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void onCreateSetsUpEveryPartAndChoosesImperialUnitsInTheUnitedStates() {
        App app = (App) RuntimeEnvironment.getApplication();

        assertSame(app, LifecycleManager.instance.application);
        assertTrue(AnalyticsEvents.analytics instanceof FirebaseManager);
        assertNotNull(LocationReaderManager.instance);
        assertNotNull(RecommendationLib.instance);
        assertNotNull(AdsManager.adController);
        assertTrue("an unpaid user is shown ads", AdsManager.getAdSettings().shouldShowAds());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotificationChannel gives null for an unknown ID, so this fails unless startup
        // registered the channel under exactly this ID.
        assertNotNull(notifications.getNotificationChannel("locationAreaMeter"));
        assertEquals(UnitMode.Imperial, unitMode(app));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void keepsMetricUnitsElsewhere() {
        // A German locale gives a fresh application whose default stays Metric.
        assertEquals(UnitMode.Metric, unitMode((App) RuntimeEnvironment.getApplication()));
    }
}
