// Stand-in for a Play Billing library internal protobuf builder (obfuscated in the library), under the name this tree uses.
package com.google.android.gms.internal.play_billing;

/** Builds a billing log message: b is the message being built, b() hands it out. */
public final class k2_2 {
    public l2_2 b;
    public e2_2 config;

    k2_2(l2_2 message) {
        this.b = message;
    }

    public k2_2 e(e2_2 config) {
        this.config = config;
        return this;
    }

    public void d() {
    }

    public l2_2 b() {
        return b;
    }
}
