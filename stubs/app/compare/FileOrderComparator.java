// Stand-in for the Pangle ads SDK's cache file comparator, under the name this tree uses.
package app.compare;

import java.io.File;
import java.util.Comparator;

/** Kind 1 orders files newest first (by last modified time); other kinds oldest first. */
public final class FileOrderComparator implements Comparator {
    public final int kind;

    public FileOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        int oldestFirst = Long.compare(((File) a).lastModified(), ((File) b).lastModified());
        return kind == 1 ? -oldestFirst : oldestFirst;
    }
}
