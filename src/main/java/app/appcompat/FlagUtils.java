/*
 * Holds one static accessor that returns the fixed default flag 512.
 */
package app.appcompat;

public abstract class FlagUtils {
    public static int getDefaultFlag() {
        return 512;
    }
}
