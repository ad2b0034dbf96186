// Stand-in for WorkManager's Room EntityInsertionAdapters (R8-merged by kind), as app.support.DataHolder2 names it.
package app.measurements.data;

/** Inserts one entity into the work database; kind picks the table. */
public final class InsertionAdapter {
    public final Object database;
    public final int kind;

    public InsertionAdapter(Object database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    public void insert(Object entity) {
        // Always throws. Room's adapter inserts the row.
        throw new UnsupportedOperationException("no WorkManager tables in this build");
    }
}
