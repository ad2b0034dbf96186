package app.billing;

import android.view.View;

import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import app.prefs.PrefKey;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import location.reader.LocationReaderManager;

/**
 * R8-merged helpers of several libraries (preference keys, lazy values, comparisons, view tree
 * owners): the called members, handing on to the real ones.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** Key of a boolean preference. */
    public static PrefKey newNameHolder(String name) {
        // All four key helpers build the same PrefKey from the name alone, so the value type is
        // not recorded in the key.
        return new PrefKey(name);
    }

    /** Key of an int preference. */
    public static PrefKey newNameKey(String name) {
        return new PrefKey(name);
    }

    /** Key of a string (or string set) preference. */
    public static PrefKey newNameRef(String name) {
        return new PrefKey(name);
    }

    /** Key of a long preference. */
    public static PrefKey newNameToken(String name) {
        return new PrefKey(name);
    }

    /** A lazy value without synchronization (LazyThreadSafetyMode.NONE). */
    public static Lazy createUnsafeLazy(Function0 initializer) {
        // There is no locking, so the value must be read from one thread only; otherwise the
        // initializer may run more than once.
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }

    /** Nulls sort first. */
    public static int compareNullable(Comparable a, Comparable b) {
        // Null counts as less than any value; two non-null values are ordered by compareTo.
        return ComparisonsKt.compareValues(a, b);
    }

    /** Makes owner the saved-state registry owner of the view tree under view. */
    public static void tagView(View view, Object owner) {
        // Throws ClassCastException when owner is not a SavedStateRegistryOwner.
        ViewTreeSavedStateRegistryOwner.set(view, (SavedStateRegistryOwner) owner);
    }

    /** Suspending: the current location fix (fresh when refresh is set), or null without permission. */
    public static Object refreshState(LocationReaderManager reader, boolean refresh, kotlin.coroutines.Continuation continuation) {
        // Returns COROUTINE_SUSPENDED when it suspends, and the result then arrives through the
        // continuation.
        return location.reader.LocationRefreshKt.refreshLocation(reader, refresh, continuation);
    }

    /** The location library's manager; it must be set up already. */
    public static LocationReaderManager createLocationManager() {
        LocationReaderManager manager = LocationReaderManager.instance;
        // Fails fast with the same message that Kotlin's requireNotNull gives.
        if (manager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return manager;
    }
}
