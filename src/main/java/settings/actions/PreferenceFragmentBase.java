package settings.actions;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.gpsdata.FragmentComponent;

import com.melralor.gps.area.calculator.ui.settings.SettingsFragment;

import managers.FragmentComponentManager;

/**
 * Base of the settings screen: androidx's PreferenceFragmentCompat with the callbacks under the
 * names the decompiled screen overrides (H create, J destroy, O pause, P resume, T view created,
 * f0 create preferences) and its lookups (e0 findPreference, s getContext, Z requireContext).
 */
public abstract class PreferenceFragmentBase extends PreferenceFragmentCompat {
    /** Set by the overriding callbacks (the decompiled super-call flag); read by nothing else. */
    public boolean Z;
    private boolean injected;

    @Override
    public void onAttach(Context context) {
        // The super call comes first so that the fragment is attached before anything is injected.
        super.onAttach(context);
        // Hilt-style field injection, once, from the fragment component of the hosting activity.
        if (!injected) {
            // The flag is set before injecting. A second onAttach on the same instance does not
            // inject again.
            injected = true;
            ((FragmentComponent) new FragmentComponentManager(this).generatedComponent())
                    .injectSettingsFragment((SettingsFragment) this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        H(savedInstanceState);
    }

    /**
     * Overrides must call super.H, or PreferenceFragmentCompat.onCreate never runs.
     */
    public void H(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // J runs after the platform's onDestroy, so overrides see an already destroyed fragment.
        J();
    }

    public void J() {
    }

    @Override
    public final void onPause() {
        super.onPause();
        O();
    }

    public void O() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        P();
    }

    public void P() {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        T(view, savedInstanceState);
    }

    /**
     * Overrides must call super.T, or the preference list is not set up on the view.
     */
    public void T(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // savedInstanceState is not passed on. Only rootKey reaches f0.
        f0(rootKey);
    }

    public abstract void f0(String rootKey);

    public final Preference e0(CharSequence key) {
        return findPreference(key);
    }

    /**
     * Returns null while the fragment is not attached.
     */
    public final Context s() {
        return getContext();
    }

    /**
     * Throws IllegalStateException while the fragment is not attached.
     */
    public final Context Z() {
        return requireContext();
    }
}
