/*
 * Static one-line wrappers over platform and library calls: the first entry of a LocaleList,
 * deleting a named SharedPreferences file, the ICU UTC time zone and a PriorityQueue ordered by
 * the given comparator.
 */
package app.dynamiclink;

import android.content.Context;
import android.icu.util.TimeZone;
import android.os.LocaleList;

import java.util.Comparator;
import java.util.Locale;
import java.util.PriorityQueue;

public abstract class SystemHelper {
    public static Locale getFirstLocale(LocaleList localeList) {
        return localeList.get(0);
    }

    public static void deleteSharedPrefs(Context context, String str) {
        context.deleteSharedPreferences(str);
    }

    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static PriorityQueue newPriorityQueue(Comparator comparator) {
        return new PriorityQueue<>(comparator);
    }
}
