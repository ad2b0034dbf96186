/*
 * Caches the device's current UTC offset in minutes and a lower-case language-country tag. Both
 * are computed in load and read through getters that call ensureLoaded first.
 */
package app.measurement;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.text.TextHelper;

public final class TimeZoneLocaleInfo extends BaseSettings {
    public long offsetMinutes;
    public String localeTag;

    public final long getOffsetMinutes() {
        ensureLoaded();
        return this.offsetMinutes;
    }

    public final String getLocaleTag() {
        ensureLoaded();
        return this.localeTag;
    }

    public TimeZoneLocaleInfo(MeasurementContext context) {
        super(context);
    }

    @Override
    public final boolean load() {
        Calendar cal = Calendar.getInstance();
        TimeUnit unit = TimeUnit.MINUTES;
        int zone = cal.get(15);
        // Fields 15 and 16 are Calendar.ZONE_OFFSET and DST_OFFSET, in ms. For example, a +1h zone
        // in summer time gives 3600000 + 3600000 ms, or 120 minutes.
        this.offsetMinutes = unit.convert(zone + cal.get(16), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        this.localeTag = TextHelper.concat(locale.getLanguage().toLowerCase(Locale.ENGLISH), "-", locale.getCountry().toLowerCase(Locale.ENGLISH));
        return false;
    }
}
