// Stand-in for Kotlin's reflective Throwable.addSuppressed holder that the R8-merged app/util/AppHelpersKt reads.
package reflect;

import java.lang.reflect.Method;

public final class SuppressedAccess {
    public static Method addSuppressedMethod;
}
