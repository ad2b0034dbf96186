// Stand-in for a Play Billing library internal protobuf message (obfuscated in the library), under the name this tree uses.
package com.google.android.gms.internal.play_billing;

/** A protobuf message; b() gives its encoded bytes. */
public abstract class l2_2 {
    public abstract byte[] b();
}
