// Stand-in for Firebase Crashlytics' internal CrashlyticsReportPersistence, as app.support.DataHolder2 names it.
package app.crashfiles;

import java.io.File;
import java.util.List;

/** Where reports are kept. */
public final class ReportPersistence {
    public CrashFiles files;

    public static void deleteAll(List files) {
        for (Object file : files) {
            ((File) file).delete();
        }
    }
}
