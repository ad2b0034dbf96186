/*
 * Holds one shared instance together with a static Settings built on class load.
 */
package app.launch;

import config.Settings;

public final class UnblockHolder {
    public static final UnblockHolder instance = new UnblockHolder();
    public static final Settings settings = new Settings(4);
}
