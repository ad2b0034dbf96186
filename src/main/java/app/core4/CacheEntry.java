/*
 * Immutable holder for a byte buffer, an integer array size and a meta-file flag, all set once in
 * the constructor.
 */
package app.core4;

public final class CacheEntry {
    public final int arraySize;
    public final byte[] buffer;
    public final boolean metaFile;

    public CacheEntry(int arraySize, byte[] buffer, boolean metaFile) {
        this.arraySize = arraySize;
        this.buffer = buffer;
        this.metaFile = metaFile;
    }
}
