/*
 * Performs one database action for an app record, chosen by taskType, on the owner's
 * MeasurementDatabase, and every branch calls ensureOpen first. The actions are upserting,
 * touching, inserting, removing, trimming old events with optional maintenance and prune
 * bookkeeping, and wiping the app's rows across the analytics tables. The default branch upserts
 * and then touches the same record.
 */
package app.measurement;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;

import app.common.Checks;
import lanretor.MeasurementUtils;

public final class DatabaseTask implements Runnable {
    // Selects the database action performed in run().
    public final int taskType;

    public AppRecord appRecord;

    public DatabaseController owner;

    /**
     * This constructor leaves appRecord and owner null, so both must be assigned before run. Every
     * branch dereferences owner and uses appRecord.
     */
    public DatabaseTask(int taskType) {
        this.taskType = taskType;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                DatabaseController db = this.owner;
                db.db.ensureOpen();
                db.db.upsertApp(this.appRecord);
                break;
            case 1:
                DatabaseController db2 = this.owner;
                db2.db.ensureOpen();
                db2.db.touchApp(this.appRecord);
                break;
            case 2:
                DatabaseController db3 = this.owner;
                db3.db.ensureOpen();
                MeasurementDatabase db4 = db3.db;
                MeasurementUtils.checkDatabase(db4);
                AppRecord record = appRecord;
                // An empty appId fails this check before anything is inserted.
                Checks.checkNotEmpty(record.appId);
                db4.insertApp(record);
                break;
            case 3:
                DatabaseController db5 = this.owner;
                db5.db.ensureOpen();
                MeasurementDatabase db6 = db5.db;
                AppRecord record2 = this.appRecord;
                db6.removeApp(record2);
                break;
            case 4:
                DatabaseController db7 = this.owner;
                db7.db.ensureOpen();
                MeasurementDatabase batchDb = db7.db;
                MeasurementUtils.checkDatabase(batchDb);
                AppRecord appRecord = this.appRecord;
                Checks.checkNotNull(appRecord);
                String batchAppId = appRecord.appId;
                Checks.checkNotEmpty(batchAppId);
                // Repeat until a call returns false or the limit is reached.
                if (batchDb.getConfig().isEnabled(null, FeatureFlags.BATCH_WINDOW_ENABLED)) {
                    // Window mode deletes across all apps, passing a null app id and a cutoff of
                    // now minus BATCH_WINDOW_MS. For example, a window of 60000 ms at now 1000000
                    // gives a cutoff of 940000. Calls are capped at MAX_BATCH_SIZE: with a cap of
                    // 3 and a second call that returns false, exactly two calls are made, and a
                    // cap of 0 makes none.
                    long now = System.currentTimeMillis();
                    int maxBatch = batchDb.getConfig().getInt(null, FeatureFlags.MAX_BATCH_SIZE);
                    batchDb.getConfig();
                    long cutoff = now - ((Long) FeatureFlags.BATCH_WINDOW_MS.get(null)).longValue();
                    for (int i = 0; i < maxBatch && batchDb.deleteOldEvents(cutoff, null); i++) {
                    }
                } else {
                    batchDb.getConfig();
                    // Without the window, deletions are scoped to this app with a cutoff of 0,
                    // capped at MAX_BATCH_ROWS calls.
                    long maxRows = ((Integer) FeatureFlags.MAX_BATCH_ROWS.get(null)).intValue();
                    for (int i3 = 0; i3 < maxRows && batchDb.deleteOldEvents(0L, batchAppId); i3++) {
                    }
                }

                boolean prune = batchDb.getConfig().isEnabled(null, FeatureFlags.PRUNE_ENABLED);
                if (prune) {
                    batchDb.runMaintenance();
                }
                boolean snapshot = batchDb.getConfig().isEnabled(null, FeatureFlags.SNAPSHOT_ENABLED);
                if (snapshot) {
                    // The prune timestamp is written only when all of these hold: the snapshot
                    // store flag is on, getSourceType returns 2, AppStore does not treat the app
                    // as a default app, and the store finds an entry for it that passes the checks
                    // below.
                    int installSource = MeasurementUtils.getSourceType(appRecord.installSource);
                    AppStore batchStore = batchDb.store;
                    batchStore.checkInitialized();
                    boolean storeEnabled = ((MeasurementContext) batchStore.context).state.isEnabled(null, FeatureFlags.SNAPSHOT_STORE_ENABLED);
                    if (storeEnabled && installSource == 2) {
                        boolean isDefault = AppStore.isDefaultApp(batchAppId);
                        if (!isDefault) {
                            AppStore batchStore2 = batchDb.store;
                            com.google.android.gms.internal.measurement.S0_2 app = batchStore2.database().find(batchAppId);
                            if (app != null && app.E() && !app.v().p().isEmpty()) {
                                long pruneNow = System.currentTimeMillis();
                                batchDb.setLastPruned(pruneNow, batchAppId);
                            }
                        }
                    }
                }
                break;
            case 5:
                DatabaseController db14 = this.owner;
                db14.db.ensureOpen();
                MeasurementDatabase db15 = db14.db;
                // The pending list is copied into a fresh list before the reset. When
                // pendingEvents is null, the previous copy is left as it was.
                if (db15.pendingEvents != null) {
                    db15.pendingEventsCopy = new ArrayList<>();
                    db15.pendingEventsCopy.addAll(db15.pendingEvents);
                }
                AppComponent comp = db15.component;
                MeasurementDatabase.validate(comp);
                AppRecord record3 = this.appRecord;
                String id = record3.appId;
                // This single-element array binds the app id for every delete below.
                String[] args = new String[1];
                args[0] = id;
                Checks.checkNotNull(id);
                Checks.checkNotEmpty(id);
                comp.checkInitialized();
                comp.ensureSetup();
                int totalDeleted = 0;
                try {
                    SQLiteDatabase sql = comp.getDatabase();
                    int apps = sql.delete("apps", "app_id=?", args);
                    int events = sql.delete("events", "app_id=?", args);
                    int snapshots = sql.delete("events_snapshot", "app_id=?", args);
                    int userAttrs = sql.delete("user_attributes", "app_id=?", args);
                    int condProps = sql.delete("conditional_properties", "app_id=?", args);
                    int rawEvents = sql.delete("raw_events", "app_id=?", args);
                    int rawMeta = sql.delete("raw_events_metadata", "app_id=?", args);
                    int queue = sql.delete("queue", "app_id=?", args);
                    int audiences = sql.delete("audience_filter_values", "app_id=?", args);
                    int mainParams = sql.delete("main_event_params", "app_id=?", args);
                    int defaultParams = sql.delete("default_event_params", "app_id=?", args);
                    int triggerUris = sql.delete("trigger_uris", "app_id=?", args);
                    int uploadQueue = sql.delete("upload_queue", "app_id=?", args);
                    // The total is the sum of rows removed from all thirteen tables, and nothing
                    // is logged when it is zero.
                    totalDeleted = apps + events + snapshots + userAttrs + condProps + rawEvents + rawMeta + queue + audiences + mainParams + defaultParams + triggerUris + uploadQueue;
                    if (totalDeleted > 0) {
                        Logger logger = comp.logger();
                        Logger.Level level = logger.info;
                        level.logValues(id, totalDeleted, "Reset analytics data. app, records");
                    }
                } catch (SQLiteException e) {
                    Logger logger2 = comp.logger();
                    Logger.Level level2 = logger2.error;
                    LogEntry logEntry = Logger.entry(id);
                    level2.logValues(logEntry, e, "Error resetting analytics data. appId, error");
                }
                AppRecord record4 = this.appRecord;
                // After the wipe, a record flagged pending is also removed through the database,
                // and any other record stays.
                if (record4.pending) {
                    db15.removeApp(record4);
                    break;
                }
                break;
            default:
                DatabaseController db16 = this.owner;
                db16.db.ensureOpen();
                MeasurementDatabase db17 = db16.db;
                MeasurementUtils.checkDatabase(db17);
                AppRecord record5 = this.appRecord;
                Checks.checkNotEmpty(record5.appId);
                db17.upsertApp(record5);
                db17.touchApp(record5);
                break;
        }
    }

    /**
     * In this constructor, i becomes taskType, and the database and record are set up front.
     */
    public DatabaseTask(DatabaseController database, AppRecord record, int i) {
        taskType = i;
        appRecord = record;
        owner = database;
    }
}
