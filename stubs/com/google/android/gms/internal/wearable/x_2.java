// Stand-in for the Wearable SDK's shaded protobuf InvalidProtocolBufferException (obfuscated as x_2), thrown by the UTF-8 decoders in app.render.ByteFormatter.
package com.google.android.gms.internal.wearable;

import java.io.IOException;

public class x_2 extends IOException {
    public x_2(String message, int kind) {
        super(message);
    }
}
