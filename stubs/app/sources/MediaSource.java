// Stand-in for the Pangle ads SDK's video source model, under the name this tree uses.
package app.sources;

/** One ads video: its url, cache key and where its cache file lives. */
public final class MediaSource {
    public final String url;
    public final String key;
    public final String directory;
    public final String fileName;

    public MediaSource(String url, String key, String directory, String fileName) {
        this.url = url;
        this.key = key;
        this.directory = directory;
        this.fileName = fileName;
    }

    /** The video's url. */
    public String GA() {
        return url;
    }

    /** The key the open sources are kept under. */
    public String pDU() {
        return key;
    }

    public String directory() {
        return directory;
    }

    public String fileName() {
        return fileName;
    }
}
