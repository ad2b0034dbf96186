package app.helpers;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Shim: Kotlin class-reference helpers under the name this tree uses. */
public final class NavUiUtils {
    private NavUiUtils() {
    }

    /** The canonical name of the Java class behind a KClass; null for local and anonymous classes. */
    public static String canonicalName(KClass kClass) {
        // Also null for classes nested in local or anonymous classes, and for arrays of classes
        // without a canonical name.
        return JvmClassMappingKt.getJavaClass(kClass).getCanonicalName();
    }

    /** canonicalName under the other name callers use. */
    public static String getCanonicalName(KClass kClass) {
        return canonicalName(kClass);
    }
}
