/*
 * Gives implementers a constant reference to the shared UnblockHolder instance.
 */
package app.launch;

public interface UnblockHolderOwner {
    public final UnblockHolder holder = UnblockHolder.instance;
}
