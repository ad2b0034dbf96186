// Stand-in for a Play Billing library internal protobuf message (obfuscated in the library), under the name this tree uses.
package com.google.android.gms.internal.play_billing;

/** A protobuf message; b() gives its encoded bytes; t() starts a billing log message whose n..s set its event. */
public abstract class l2_2 {
    public abstract byte[] b();

    public Object event;

    public static k2_2 t() {
        return new k2_2(new l2_2() {
            @Override
            public byte[] b() {
                return new byte[0];
            }
        });
    }

    public static void n(l2_2 message, U1 event) {
        message.event = event;
    }

    public static void o(l2_2 message, W1 event) {
        message.event = event;
    }

    public static void p(l2_2 message, a2_2 event) {
        message.event = event;
    }

    public static void r(l2_2 message, o2_2 event) {
        message.event = event;
    }

    public static void s(l2_2 message, p2_2 event) {
        message.event = event;
    }
}
