// Stand-in for the Pangle ads SDK's video preload task, under the name this tree uses.
package app.preload;

import app.sources.MediaSource;

/** A video being preloaded into the cache. */
public final class PreloadTask {
    public final MediaSource source;

    public PreloadTask(MediaSource source) {
        this.source = source;
    }
}
