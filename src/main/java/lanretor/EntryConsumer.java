/*
 * Callback handed one ConfigEntry, a mutable code and value pair.
 */
package lanretor;

public interface EntryConsumer {
    void accept(ConfigEntry entry);
}
