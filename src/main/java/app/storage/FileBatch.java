/*
 * Holds a file array and a count, storing both as given without checking that the count matches
 * the array length.
 */
package app.storage;

import java.io.File;

public final class FileBatch {
    public final int count;
    public final File[] files;

    public FileBatch(File[] fileArr, int i) {
        this.files = fileArr;
        this.count = i;
    }
}
