package language;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.Fragment;

import app.language.AppLanguageInstaller;
import app.language.LanguagePreferenceFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app language: the languages the user can pick (null standing for the system's language),
 * the per-app locale now in use, the installer that applies a pick, and the picker dialog.
 */
public final class LanguageManager {
    /** The process-wide manager (the settings screen gets the same through its provider). */
    public static final Lazy instance = LazyKt.lazy(LanguageManager::new);

    /** The languages the app ships strings for, after the system-default entry. */
    public static final class LocaleSource {
        public List<Locale> getSupportedLocales() {
            // This build's resources hold English strings only.
            return Collections.unmodifiableList(Arrays.asList(null, Locale.ENGLISH));
        }
    }

    public final LocaleSource localeSource = new LocaleSource();
    public final AppLanguageInstaller installer = new AppLanguageInstaller();

    /** The per-app locale, or the default locale when the app follows the system. */
    public Locale getLocale() {
        LocaleListCompat locales = AppCompatDelegate.getApplicationLocales();
        // An empty list means no per-app locale is set; that, or a null first entry, falls back to
        // the default locale.
        Locale locale = locales.isEmpty() ? null : locales.get(0);
        return locale != null ? locale : Locale.getDefault();
    }

    /** Shows the language picker over the fragment; a pick is applied by the dialog itself. */
    public void showLanguageDialog(Fragment fragment) {
        // A fragment that is not added has no parent fragment manager to show the dialog in, so
        // nothing is shown.
        if (!fragment.isAdded()) {
            return;
        }
        LanguagePreferenceFragment dialog = new LanguagePreferenceFragment();
        dialog.setArguments(new android.os.Bundle());
        dialog.showDialog(fragment.getParentFragmentManager(), fragment.getViewLifecycleOwner(), "LanguagePreferenceDialog");
    }
}
