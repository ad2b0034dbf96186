// Stand-in for Firebase Crashlytics' internal CrashlyticsController, as app.support.DataHolder2 names it.
package app.crash;

import app.crashfiles.CrashFiles;
import app.tasks.DataCollectionHelper;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

/** The controller's fields the send-or-delete choice for cached reports reads. */
public final class CrashController {
    public static final CrashFileFilter CRASH_FILE_FILTER = new CrashFileFilter();
    public CrashFiles fileStore;
    public Coordinator reportingCoordinator;
    public TaskCompletionSource unsentReportsTask;
    public DataCollectionHelper dataCollection;
    public Executors executors;

    /** The session reporting coordinator. */
    public static final class Coordinator {
        public Object persistence;
    }

    /** The worker executors. */
    public static final class Executors {
        public Executor common;
    }
}
