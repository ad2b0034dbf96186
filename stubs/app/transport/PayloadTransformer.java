// Stand-in for Firebase datatransport's com.google.android.datatransport.Transformer, under the name this tree uses.
package app.transport;

/** Turns an event payload into the bytes to send. */
public interface PayloadTransformer {
    Object apply(Object payload);
}
