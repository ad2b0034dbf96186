/*
 * Holds a URL string unchanged; toString returns it, and equality stays identity-based.
 */
package ads.bridge;

public final class Url {
    public final String url;

    public Url(String url) {
        this.url = url;
    }

    @Override
    public final String toString() {
        return this.url;
    }
}
