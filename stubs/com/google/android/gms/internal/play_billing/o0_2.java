// Stand-in for the Play Billing library's internal logger (obfuscated in the library), under the name this tree uses.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

/** Billing library logging. */
public final class o0_2 {
    private o0_2() {}

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
