// Stand-in for the Pangle ads SDK's preload registry, under the name this tree uses.
package app.preload;

import java.util.concurrent.ConcurrentHashMap;

/** The running preload tasks by key (none here: ads answer no fill). */
public final class PreloadRegistry {
    public static final ConcurrentHashMap tasks = new ConcurrentHashMap();

    private PreloadRegistry() {
    }
}
