// Stand-in for Firebase datatransport's com.google.android.datatransport.Encoding, under the name this tree uses.
package app.transport;

/** Names the encoding of a payload. */
public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
