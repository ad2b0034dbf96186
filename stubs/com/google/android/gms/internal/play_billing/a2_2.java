// Stand-in for a Play Billing library internal protobuf type (obfuscated in the library), under the name this tree uses.
package com.google.android.gms.internal.play_billing;

/** A billing log message part; only its type is used. */
public class a2_2 {
}
