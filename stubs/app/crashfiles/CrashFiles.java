// Stand-in for Firebase Crashlytics' internal FileStore, as app.support.DataHolder2 names it.
package app.crashfiles;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The crash file directories. */
public final class CrashFiles {
    public Object rootDir;
    public Object sessionsDir;
    public Object reportsDir;
    public Object priorityDir;

    /** The files as a list; none gives an empty list. */
    public static List asList(Object[] files) {
        return files == null ? new ArrayList() : Arrays.asList(files);
    }
}
