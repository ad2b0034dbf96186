// Stand-in for Firebase Crashlytics' internal filter of crash marker files, as app.support.DataHolder2 names it.
package app.crash;

import java.io.File;
import java.io.FilenameFilter;

/** Accepts the ".ae" crash marker files Crashlytics leaves. */
public final class CrashFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(".ae");
    }
}
