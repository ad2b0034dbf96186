// Stand-in for Firebase datatransport's Transformer, under the name this tree uses.
package config;

/** Turns a payload into the bytes to send. */
public interface ConfigProvider {
    Object apply(Object payload);
}
