package app.language;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import java.util.Collections;
import java.util.Locale;
import java.util.Set;

/**
 * Applies the app language the user picked as the per-app locale. Every language ships with the
 * app, so none has to be downloaded first.
 */
public final class AppLanguageInstaller {
    /** What the installed app holds: all its languages. */
    public static final class Languages {
        /**
         * Always true, so callers never wait for a language download.
         */
        public boolean hasAllLanguages() {
            return true;
        }

        /** The languages installed on demand: none, as none needs to be. */
        public Set<String> getInstalledLanguages() {
            return Collections.emptySet();
        }
    }

    public final Languages application = new Languages();
    /**
     * Both fields refer to the same object, so either gives the same answers.
     */
    public final Languages installManager = application;

    /** Shows the app in the locale; null returns to the system's language. */
    public static void applyLocale(Locale locale) {
        // An empty locale list makes the app follow the system language again. AppCompat may
        // recreate running activities to apply the change.
        AppCompatDelegate.setApplicationLocales(locale == null ? LocaleListCompat.getEmptyLocaleList() : LocaleListCompat.create(locale));
    }
}
