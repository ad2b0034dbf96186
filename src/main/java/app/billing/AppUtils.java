package app.billing;

import app.prefs.PrefKey;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** R8-merged facade: preference keys, kotlin lazy and comparison helpers plus app helpers (the called members). */
public final class AppUtils {
    private AppUtils() {}

    /** The key of a boolean preference. */
    public static PrefKey newNameHolder(String name) {
        return new PrefKey(name);
    }

    /** kotlin's lazy(LazyThreadSafetyMode.NONE, initializer). */
    public static Lazy createUnsafeLazy(Function0 initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }

    /** The key of a string preference. */
    public static PrefKey newNameRef(String name) {
        return new PrefKey(name);
    }

    /** The key of a long preference. */
    public static PrefKey newNameToken(String name) {
        return new PrefKey(name);
    }

    /** The key of an int preference. */
    public static PrefKey newNameKey(String name) {
        return new PrefKey(name);
    }
}
