// Stand-in for the Pangle ads SDK's video cache file, under the name this tree uses.
package mediacache;

import app.helpers.LocationCompatHelper;
import app.sources.MediaSource;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/** The cache files of one video and the open file readers read from. */
public final class MediaCache {
    public final Object lock = new Object();
    public final File completeFile;
    public final File tempFile;
    public RandomAccessFile accessFile;
    public volatile long contentLength = Integer.MIN_VALUE;
    public volatile boolean closed;

    public MediaCache(MediaSource source) {
        completeFile = LocationCompatHelper.cacheFile(source.directory(), source.fileName());
        tempFile = LocationCompatHelper.tempFile(source.directory(), source.fileName());
        try {
            if (completeFile.exists()) {
                accessFile = new RandomAccessFile(completeFile, "r");
                contentLength = completeFile.length();
            } else {
                accessFile = new RandomAccessFile(tempFile, "rw");
            }
        } catch (IOException e) {
            closed = true;
        }
    }
}
