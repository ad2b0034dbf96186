/*
 * Extends d_2 with a list that must not be null, kept next to the message and an optional b_2
 * cause.
 */
package O8;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class b_2 extends d_2 {
    public final ArrayList a;

    public b_2(ArrayList arrayList, String str, b_2 cause) {
        super(str, cause);
        // A null list throws here, before any field is stored.
        Intrinsics.checkNotNullParameter(arrayList, "missingFields");
        this.a = arrayList;
    }
}
