/*
 * Opens Settings through the bottom navigation of a new MainActivity and checks two paths. Picking
 * the entry with value "1" in the unit mode list dialog changes the mode read from the fragment's
 * preference store from Metric to Imperial, and switches which unit preferences are visible.
 * Tapping install on watch with no watch connected shows the no-watch toast. openSettings builds a
 * new activity on each call and returns the fragment the nav host shows.
 */
package com.melralor.gps.area.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.ListPreference;
import app.cache.PreferenceKeys;
import app.measurement.model.UnitMode;
import app.prefs.PreferenceStore;
import com.melralor.gps.area.calculator.ui.MainActivity;
import com.melralor.gps.area.calculator.ui.settings.SettingsFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The user opens Settings from the bottom navigation and picks Imperial as the unit system, or installs on a watch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE")
public class SettingsUnitModeTest {

    @Test
    public void choosingImperialUnitsIsStoredAndShowsTheImperialUnitLists() {
        SettingsFragment settings = openSettings();
        MainActivity activity = (MainActivity) settings.requireActivity();
        // The preference screen's data store is a PreferenceStore, so readUnitMode on its snapshot
        // sees what the dialog writes.
        PreferenceStore store = (PreferenceStore) settings.getDataStore();
        assertEquals(UnitMode.Metric, PreferenceKeys.readUnitMode(store.snapshot()));
        assertTrue(settings.findPreference(activity.getString(R.string.pref_key_metric_units)).isVisible());
        assertFalse(settings.findPreference(activity.getString(R.string.pref_key_imperial_units)).isVisible());

        ListPreference unitMode = settings.findPreference(activity.getString(R.string.pref_key_unit_mode));
        unitMode.performClick();
        ShadowLooper.idleMainLooper();
        // This is the tag that PreferenceFragmentCompat gives the dialog it opens for a
        // ListPreference.
        Fragment dialog = settings.getParentFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        ListView choices = ((AlertDialog) ((DialogFragment) dialog).getDialog()).getListView();
        // The index comes from the preference's own entry values, so the click still hits the
        // right row if the list's order changes.
        int imperial = unitMode.findIndexOfValue("1");
        // performItemClick takes the row view, its position and its id; here the position also
        // serves as the id.
        choices.performItemClick(choices.getAdapter().getView(imperial, null, choices), imperial, imperial);
        // Idling runs the posted work of the choice before the asserts read the store and the
        // visibility.
        ShadowLooper.idleMainLooper();

        assertEquals(UnitMode.Imperial, PreferenceKeys.readUnitMode(store.snapshot()));
        assertFalse(settings.findPreference(activity.getString(R.string.pref_key_metric_units)).isVisible());
        assertTrue(settings.findPreference(activity.getString(R.string.pref_key_imperial_units)).isVisible());
        assertTrue(settings.findPreference(activity.getString(R.string.pref_key_imperial_all_units)).isVisible());
    }

    @Test
    public void installOnWatchWithNoWatchConnectedSaysSo() {
        SettingsFragment settings = openSettings();
        settings.findPreference(settings.getString(R.string.pref_key_install_on_watch)).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(settings.getString(R.string.wear_no_watch_connected), ShadowToast.getTextOfLatestToast());
    }

    private static SettingsFragment openSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.settingsFragment).performClick();
        ShadowLooper.idleMainLooper();
        // The current screen is the nav host's primary navigation fragment, read from its child
        // fragment manager.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (SettingsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
