// Stand-in for Firebase datatransport's runtime EncodedPayload, under the name this tree uses.
package app.delivery;

import app.transport.PayloadEncoding;

/** Payload bytes with their encoding. */
public final class EncodedData {
    public final PayloadEncoding encoding;
    public final byte[] bytes;

    public EncodedData(PayloadEncoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
