package localecompat;

import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

import java.util.Locale;

/** androidx LocaleListCompat under its R8 name: {@link #locales} is the real compat list. */
public final class LocaleListWrapper {
    public final LocaleListCompat locales;

    private LocaleListWrapper(LocaleListCompat locales) {
        this.locales = locales;
    }

    public static LocaleListWrapper fromLocaleList(LocaleList localeList) {
        // wrap keeps the platform list, which exists only on API 24 and later.
        return new LocaleListWrapper(LocaleListCompat.wrap(localeList));
    }

    public static LocaleListWrapper fromLocale(Locale locale) {
        // A one-entry list holding just this locale.
        return new LocaleListWrapper(LocaleListCompat.create(locale));
    }
}
