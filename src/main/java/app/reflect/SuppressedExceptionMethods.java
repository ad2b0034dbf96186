/*
 * At class load, scans Throwable's public methods for addSuppressed taking exactly one Throwable
 * parameter and keeps it in a static field, leaving null when no such method exists.
 */
package app.reflect;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public abstract class SuppressedExceptionMethods {
    // Throwable.addSuppressed(Throwable), or null when the runtime lacks it.
    public static final Method addSuppressedMethod;

    static {
        Method method;
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);
        int length = methods.length;
        int i = 0;
        while (true) {
            // Resetting to null at the top of every pass means that running off the end of the
            // array leaves null, not the last method examined.
            method = null;
            if (i >= length) {
                break;
            }
            method = methods[i];
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class[] parameterTypes = method.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                // Stays null unless there is exactly one parameter, so overloads of any other
                // arity fail the Throwable check below.
                Object parameterType = null;
                if (parameterTypes.length == 1) {
                    parameterType = parameterTypes[0];
                }
                if (Intrinsics.areEqual(parameterType, Throwable.class)) {
                    break;
                }
            }
            i++;
        }
        addSuppressedMethod = method;
        int length2 = methods.length;
        int index = 0;
        while (true) {
            if (index >= length2) {
                break;
            } else if (Intrinsics.areEqual(methods[index].getName(), "getSuppressed")) {
                break;
            } else {
                index++;
            }
        }
    }
}
