package configcompat;

import android.content.res.Configuration;
import android.os.LocaleList;

/** The API 24 call of androidx ConfigurationCompat (Api24Impl.getLocales), handed on to the platform. */
public final class ConfigurationApi24 {
    private ConfigurationApi24() {}

    public static LocaleList getLocales(Configuration configuration) {
        // The first entry is the user's preferred locale.
        return configuration.getLocales();
    }
}
