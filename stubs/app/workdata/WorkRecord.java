// Stand-in for a WorkManager internal row (a work tag or dependency entity), as app.support.DataHolder2 names it.
package app.workdata;

/** A row the work database inserts. */
public class WorkRecord {
}
