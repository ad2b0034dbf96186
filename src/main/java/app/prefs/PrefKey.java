/*
 * Names a preference; two keys are equal exactly when their names are equal, so keys built
 * separately for one name act as the same map key.
 */
package app.prefs;

import textutil.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class PrefKey {
    public final String name;

    public PrefKey(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof PrefKey) {
                String var3 = this.name;
                PrefKey var4 = (PrefKey)other;
                if (Intrinsics.areEqual(var3, var4.name)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this needs a non-null name.
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.build(new StringBuilder("KeyImpl(name="), this.name, ")");
    }

}
