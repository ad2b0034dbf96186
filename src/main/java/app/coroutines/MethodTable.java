package app.coroutines;

import java.lang.reflect.Method;

/**
 * Immutable holder for three reflected methods, stored in constructor argument order.
 */
public final class MethodTable {
    public final Method labelMethod;
    public final Method lineMethod;
    public final Method nameMethod;

    public MethodTable(Method method, Method method2, Method method3) {
        this.labelMethod = method;
        this.lineMethod = method2;
        this.nameMethod = method3;
    }
}
