/*
 * Wraps a preference value, null included, so a map of edits can tell a value set to null apart
 * from a key with no edit; equality and hash follow the wrapped value.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

public final class AnyValue {
    public final Object any;

    public AnyValue(Object any) {
        this.any = any;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof AnyValue) {
                Object var10000 = this.any;
                AnyValue var2 = (AnyValue)other;
                if (Intrinsics.areEqual(var10000, var2.any)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        Object var10000 = this.any;
        // A wrapped null hashes to 0, consistent with equals treating two null wrappers as equal.
        return var10000 == null ? 0 : var10000.hashCode();
    }

    @Override
    public final String toString() {
        return "AnyCompat(any=" + this.any + ")";
    }

}
