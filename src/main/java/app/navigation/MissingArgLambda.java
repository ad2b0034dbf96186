/*
 * Tests whether a Bundle lacks a given key, returning Boolean true when the key is absent and
 * false when it is present.
 */
package app.navigation;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MissingArgLambda extends Lambda implements Function1 {
    public final int branch;
    public final Bundle args;

    public MissingArgLambda(int i, Bundle bundle) {
        super(1);
        this.branch = i;
        this.args = bundle;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches compute the same result; the branch only changes the parameter name
        // reported when a null key fails the check.
        switch (this.branch) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "argName");
                return Boolean.valueOf(!this.args.containsKey(str));
            default:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "key");
                return Boolean.valueOf(!this.args.containsKey(str2));
        }
    }
}
