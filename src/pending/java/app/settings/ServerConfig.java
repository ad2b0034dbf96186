/*
 * Immutable bundle of server settings: a key, a display label, host and path strings, a GeoRegion,
 * scope, locale and version strings, and a retry count, all public final fields set only by the
 * constructor.
 */
package app.settings;

import app.geo.GeoRegion;

public final class ServerConfig {
    public final String key;
    public final String label;
    public final String host;
    public final String path;
    public final GeoRegion region;
    public final String scope;
    public final String locale;
    public final String version;
    public final int retries;

    public ServerConfig(String key, String label, String host, String path, GeoRegion region, String scope, String locale, String version, int retries) {
        this.key = key;
        this.label = label;
        this.host = host;
        this.path = path;
        this.region = region;
        this.scope = scope;
        this.locale = locale;
        this.version = version;
        this.retries = retries;
    }
}
