/*
 * Exposes the shared ImageHolder singleton as the interface constant DEFAULT, so implementers
 * reach it without naming ImageHolder.
 */
package app.consent;

public interface ImageDefaults {
    public static final ImageHolder DEFAULT = ImageHolder.INSTANCE;
}
