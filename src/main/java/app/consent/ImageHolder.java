/*
 * Holds two process-wide singletons, an ImageHolder and a ConsentManager, both created once when
 * the class initializes.
 */
package app.consent;

public final class ImageHolder {
    public static final ImageHolder INSTANCE = new ImageHolder();
    public static final ConsentManager REPOSITORY = new ConsentManager();
}
