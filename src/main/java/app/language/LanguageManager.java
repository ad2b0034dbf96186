package app.language;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import java.util.Locale;

/** The app's language: the per-app locale the user picked, else the system's. */
public final class LanguageManager {
    public final Locale getLocale() {
        LocaleListCompat locales = AppCompatDelegate.getApplicationLocales();
        Locale locale = locales.isEmpty() ? null : locales.get(0);
        return locale != null ? locale : Locale.getDefault();
    }
}
