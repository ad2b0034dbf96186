/*
 * Walks a subscriber through Settings to the paywall and back. A test purchase set on
 * BillingClient before the activity starts makes the store report an owned annual plan. The
 * subscriptions preference starts a FullscreenActivity whose intent is replayed under Robolectric
 * to show the BillingFragment, where the plan texts, cards and feature list are checked.
 * Afterwards the location source preference and the saved list's export menu are checked.
 */
package com.melralor.gps.area.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.melralor.gps.area.calculator.ui.MainActivity;
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity;
import com.quanoria.android.apps.billing.lib.android.ui.main.BillingFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A subscriber (a purchase the store reports from the start) opens the paywall from Settings, picks External GPS, exports. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class PaywallTest {
    @After
    public void noPurchase() {
        // The purchase list is set through a static method, so it is reset after each test, even a
        // failing one, to keep it from reaching other tests.
        BillingClient.setTestPurchases(Collections.emptyList());
    }

    @Test
    public void aSubscriberSeesThePaywallAsSubscribedWithItsFeaturesAndCanExport() throws Exception {
        // Set before the activity is built so that the purchase is reported from the start.
        BillingClient.setTestPurchases(Collections.singletonList(
                new Purchase("com.melralor.gps.area.calculator", "annual_ads_free_sensors", "token", true)));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.settingsFragment).performClick();
        ShadowLooper.idleMainLooper();
        // After the settings click and idle, the settings screen is the nav host's primary
        // fragment.
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) host(activity).getPrimaryNavigationFragment();
        settings.findPreference(activity.getString(R.string.pref_key_subscriptions)).performClick();
        ShadowLooper.idleMainLooper();
        // The preference starts an activity instead of navigating. Its intent is taken from the
        // shadow and used to build the paywall screen, since Robolectric does not launch it by
        // itself.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        FullscreenActivity screen = Robolectric.buildActivity(FullscreenActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The BillingFragment is taken as the first fragment in the screen's manager.
        BillingFragment paywall = (BillingFragment) screen.getSupportFragmentManager().getFragments().get(0);

        // The owned annual plan reads as the current subscription, its price and offer on two lines; nothing to
        // resolve, and the loading indicator is gone once the plans are there.
        TextView price = paywall.binding.annualPlanText;
        TextView offer = paywall.binding.annualPlanDetailText;
        assertEquals(screen.getString(R.string.billing_offer_current), offer.getText().toString());
        // Comparing top and bottom after the layout pass checks that the offer sits under the
        // price rather than beside it.
        assertTrue(offer.getTop() >= price.getBottom());
        assertEquals(View.GONE, screen.findViewById(R.id.resolveCard).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
        // The feature list shows its rows, each with its title.
        List<String> features = texts(screen.findViewById(R.id.featureList));
        assertTrue(features.toString(), features.contains(screen.getString(R.string.ics_shutdown)));
        // The paywall screen is finished; the settings fragment captured earlier is still used for
        // the preference checks below.
        screen.finish();

        // Now known as paid, Settings keeps "External GPS (Bluetooth)" as the location source.
        ListPreference source = settings.findPreference(activity.getString(R.string.pref_key_location_source));
        // "2" is the entry value for the external GPS source. Reading it back after idling shows
        // the setting was kept rather than reset.
        source.setValue("2");
        ShadowLooper.idleMainLooper();
        assertEquals("2", source.getValue());

        activity.findViewById(R.id.measurementListFragment).performClick();
        ShadowLooper.idleMainLooper();
        // clickMenuItem fires the export item on the saved list screen, and the dialog is then
        // looked up by tag in that fragment's parent manager.
        shadowOf(activity).clickMenuItem(R.id.action_data_export);
        ShadowLooper.idleMainLooper();
        Fragment saved = host(activity).getPrimaryNavigationFragment();
        assertNotNull(saved.getParentFragmentManager().findFragmentByTag("GpsExportDialog"));
    }

    private static androidx.fragment.app.FragmentManager host(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager();
    }

    /**
     * Collects the text of every TextView in the subtree, depth first, without any visibility
     * check.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
