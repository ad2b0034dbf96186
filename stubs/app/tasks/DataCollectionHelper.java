// Stand-in for Firebase Crashlytics' internal DataCollectionArbiter, as app.support.DataHolder2 names it.
package app.tasks;

/** The task that opens once data collection is allowed. */
public final class DataCollectionHelper {
    public Object dataCollectionTask;
}
