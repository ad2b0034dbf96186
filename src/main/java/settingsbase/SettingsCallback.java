package settingsbase;

import app.cache.PreferenceKeys;
import app.prefs.EditablePrefs;
import app.prefs.PreferenceStore;
import app.selection.SelectedValueListener;

import com.melralor.gps.area.calculator.ui.settings.SettingsFragment;

import kotlin.Unit;

/**
 * Settings dialog results by kind: 0 stores the Bluetooth GPS device picked in the devices dialog
 * as the external receiver the location reader connects to.
 */
public final class SettingsCallback implements SelectedValueListener {
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsCallback(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * kind is not read here: every instance stores the value the same way. The edit goes through
     * the store, so its listeners hear of it.
     */
    @Override
    public void i(String value) {
        // The store's change listener (the fragment) then refreshes the summary and reader params.
        ((PreferenceStore) fragment.getDataStore()).applyEdits(prefs -> {
            ((EditablePrefs) prefs).put(PreferenceKeys.customInterval, value);
            return Unit.INSTANCE;
        });
    }
}
