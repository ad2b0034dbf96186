/*
 * Callback taking a ConfigEntry, the mutable code and value pair, with no result.
 */
package lanretor;

public interface EventListener {
    void onEvent(ConfigEntry entry);
}
