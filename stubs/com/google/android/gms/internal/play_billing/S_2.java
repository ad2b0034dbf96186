// Stand-in for the Play Billing library's internal regular immutable list (obfuscated in the library), under the name this tree uses.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;

/** The immutable list; e is the empty one. */
public final class S_2 extends B_2 {
    public static final S_2 e = new S_2();

    S_2() {
        super(new ArrayList());
    }
}
