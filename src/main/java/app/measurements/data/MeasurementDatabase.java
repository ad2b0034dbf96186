/*
 * Reads and writes saved measurements and their points through Room, with each public method
 * handing its SQL work to CoroutinesRoom.execute so that the suspend caller receives the result
 * through the continuation. Reads pass false and writes pass true as execute's transaction flag.
 * Each write also wraps its statements in inTransaction, so a failure partway leaves none of them
 * applied. The measurement columns are bound by bindMeasurement in one fixed order that both
 * INSERT_MEASUREMENT and UPDATE_MEASUREMENT share. Points are never edited one by one:
 * replacePoints deletes all points of a measurement and inserts the new list.
 */
package app.measurements.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.measurement.model.MeasurementEntity;
import app.measurement.model.PointEntity;

import dao.MeasurementDao;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The implementation of MeasurementDao over the measurement database (what Room would generate):
 * queries read the measurements and points tables, writes bind every value as a parameter.
 */
public final class MeasurementDatabase implements MeasurementDao {
    /**
     * On a constraint conflict, SQLite's OR REPLACE removes the clashing row before inserting. The
     * eleven placeholders follow the column order that bindMeasurement fills.
     */
    private static final String INSERT_MEASUREMENT = "INSERT OR REPLACE INTO `measurements` (`uid`,`name`,`create_date`,`edit_date`,`circumference`,`area`,`length`,`measurement_mode`,`center_latitude`,`center_longitude`,`thumbnail_path`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * The first eleven placeholders use the same order as the insert. The twelfth, in the WHERE
     * clause, is bound by the caller to the uid being updated.
     */
    private static final String UPDATE_MEASUREMENT = "UPDATE OR ABORT `measurements` SET `uid` = ?,`name` = ?,`create_date` = ?,`edit_date` = ?,`circumference` = ?,`area` = ?,`length` = ?,`measurement_mode` = ?,`center_latitude` = ?,`center_longitude` = ?,`thumbnail_path` = ? WHERE `uid` = ?";
    /**
     * The point's own id is not listed, so the database assigns it.
     */
    private static final String INSERT_POINT = "INSERT OR ABORT INTO `points` (`latitude`,`longitude`,`measurement_uid`) VALUES (?,?,?)";

    /**
     * Shared by every method; statements are compiled from it anew on each call.
     */
    private final RoomDatabase db;

    public MeasurementDatabase(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public Object getMeasurements(Continuation<? super List<MeasurementEntity>> continuation) {
        // The argument count of 0 tells Room that this query has no bound parameters.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM measurements", 0);
        return CoroutinesRoom.execute(db, false, () -> {
            try (Cursor c = db.query(query)) {
                List<MeasurementEntity> result = new ArrayList<>(c.getCount());
                // Column positions are looked up once, before the loop, and each lookup throws if
                // the column is missing from the result.
                int uid = c.getColumnIndexOrThrow("uid"), name = c.getColumnIndexOrThrow("name");
                int create = c.getColumnIndexOrThrow("create_date"), edit = c.getColumnIndexOrThrow("edit_date");
                int circumference = c.getColumnIndexOrThrow("circumference"), area = c.getColumnIndexOrThrow("area");
                int length = c.getColumnIndexOrThrow("length"), mode = c.getColumnIndexOrThrow("measurement_mode");
                int lat = c.getColumnIndexOrThrow("center_latitude"), lng = c.getColumnIndexOrThrow("center_longitude");
                int thumbnail = c.getColumnIndexOrThrow("thumbnail_path");
                while (c.moveToNext()) {
                    // Nullable columns are checked with isNull first, so a stored NULL comes back
                    // as null rather than as a number or an empty value.
                    result.add(new MeasurementEntity(c.getString(uid), c.isNull(name) ? null : c.getString(name),
                            c.getLong(create), c.getLong(edit), c.getDouble(circumference), c.getDouble(area), c.getDouble(length),
                            c.getString(mode), c.isNull(lat) ? null : c.getDouble(lat), c.isNull(lng) ? null : c.getDouble(lng),
                            c.isNull(thumbnail) ? null : c.getString(thumbnail)));
                }
                return result;
            } finally {
                // The acquired query is released in finally even when reading throws, returning it
                // to Room's pool.
                query.release();
            }
        }, continuation);
    }

    @Override
    public Object getMeasurementPoints(String measurementUid, Continuation<? super List<PointEntity>> continuation) {
        // Rows come back in ascending id order, so the list follows the order in which the points
        // were stored.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM points WHERE measurement_uid = ? ORDER BY id", 1);
        // The uid is bound before execute, outside the lambda, so the query is complete when the
        // background work starts.
        query.bindString(1, measurementUid);
        return CoroutinesRoom.execute(db, false, () -> {
            try (Cursor c = db.query(query)) {
                List<PointEntity> result = new ArrayList<>(c.getCount());
                int id = c.getColumnIndexOrThrow("id"), lat = c.getColumnIndexOrThrow("latitude");
                int lng = c.getColumnIndexOrThrow("longitude"), owner = c.getColumnIndexOrThrow("measurement_uid");
                while (c.moveToNext()) {
                    result.add(new PointEntity(c.getLong(id), c.getDouble(lat), c.getDouble(lng), c.getString(owner)));
                }
                return result;
            } finally {
                query.release();
            }
        }, continuation);
    }

    @Override
    public Object insert(MeasurementEntity measurement, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, () -> {
            // An existing row is updated in place: replacing it would delete it first, and its points by cascade.
            inTransaction(() -> {
                SupportSQLiteStatement statement = db.compileStatement(UPDATE_MEASUREMENT);
                bindMeasurement(statement, measurement);
                // The id fills the twelfth placeholder, the WHERE clause, so the row is matched by
                // its current uid. A uid that is not stored updates 0 rows, and the row is then
                // inserted. A stored uid updates 1 row and no insert follows.
                statement.bindString(12, measurement.id);
                if (statement.executeUpdateDelete() == 0) insertMeasurement(measurement);
            });
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object delete(MeasurementEntity measurement, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, () -> {
            inTransaction(() -> {
                // Deletes only the measurement row with this uid; the points table is not touched
                // here.
                SupportSQLiteStatement statement = db.compileStatement("DELETE FROM `measurements` WHERE `uid` = ?");
                statement.bindString(1, measurement.id);
                statement.executeUpdateDelete();
            });
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, () -> {
            inTransaction(() -> {
                // Points are deleted before measurements, so no point row outlives the measurement
                // it refers to.
                db.compileStatement("DELETE FROM points").executeUpdateDelete();
                db.compileStatement("DELETE FROM measurements").executeUpdateDelete();
            });
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object saveMeasurementAndPoints(MeasurementEntity measurement, List<PointEntity> points, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, () -> {
            inTransaction(() -> {
                // Uses the OR REPLACE insert rather than insert's update-first path, then rewrites
                // this measurement's points.
                insertMeasurement(measurement);
                replacePoints(measurement.id, points);
            });
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object saveMeasurementEntries(List<Pair<MeasurementEntity, List<PointEntity>>> entries, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, () -> {
            inTransaction(() -> {
                // All entries share the one transaction, so a failure on any entry undoes the
                // whole batch. An empty list writes nothing.
                for (Pair<MeasurementEntity, List<PointEntity>> entry : entries) {
                    insertMeasurement(entry.getFirst());
                    replacePoints(entry.getFirst().id, entry.getSecond());
                }
            });
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object updateMeasurementAndPoints(MeasurementEntity measurement, List<PointEntity> points, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, () -> {
            inTransaction(() -> {
                // The count that executeUpdateDelete returns is not checked here, unlike in
                // insert. For an unknown uid, only the points are rewritten.
                SupportSQLiteStatement statement = db.compileStatement(UPDATE_MEASUREMENT);
                bindMeasurement(statement, measurement);
                statement.bindString(12, measurement.id);
                statement.executeUpdateDelete();
                replacePoints(measurement.id, points);
            });
            return Unit.INSTANCE;
        }, continuation);
    }

    /**
     * The transaction is marked successful only when the body returns normally. endTransaction in
     * finally then commits. If the body throws, the transaction is rolled back and the exception
     * goes on to the caller.
     */
    private void inTransaction(Runnable body) {
        db.beginTransaction();
        try {
            body.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private void insertMeasurement(MeasurementEntity measurement) {
        // A new statement is compiled on each call, so nothing is carried over from an earlier
        // measurement.
        SupportSQLiteStatement statement = db.compileStatement(INSERT_MEASUREMENT);
        bindMeasurement(statement, measurement);
        statement.executeInsert();
    }

    /**
     * Fills placeholders 1 to 11 only. A caller using UPDATE_MEASUREMENT must bind 12 itself.
     */
    private static void bindMeasurement(SupportSQLiteStatement statement, MeasurementEntity m) {
        statement.bindString(1, m.id);
        // A null value has to be bound with bindNull rather than passed to bindString or
        // bindDouble.
        if (m.name == null) statement.bindNull(2); else statement.bindString(2, m.name);
        statement.bindLong(3, m.createDate);
        statement.bindLong(4, m.editDate);
        statement.bindDouble(5, m.circumference);
        statement.bindDouble(6, m.area);
        statement.bindDouble(7, m.length);
        statement.bindString(8, m.measurementMode);
        // The boxed Double coordinates are unboxed only after the null check, so a missing centre
        // is stored as NULL.
        if (m.centerLatitude == null) statement.bindNull(9); else statement.bindDouble(9, m.centerLatitude);
        if (m.centerLongitude == null) statement.bindNull(10); else statement.bindDouble(10, m.centerLongitude);
        if (m.thumbnailPath == null) statement.bindNull(11); else statement.bindString(11, m.thumbnailPath);
    }

    /**
     * Deletes every stored point of the measurement, then inserts the given points one by one in
     * list order. An empty list leaves the measurement with no points.
     */
    private void replacePoints(String measurementUid, List<PointEntity> points) {
        SupportSQLiteStatement delete = db.compileStatement("DELETE FROM points WHERE measurement_uid = ?");
        delete.bindString(1, measurementUid);
        delete.executeUpdateDelete();
        SupportSQLiteStatement insert = db.compileStatement(INSERT_POINT);
        for (PointEntity point : points) {
            // One compiled insert is reused for all points. Its bindings are cleared before each
            // point so no value is left from the previous one.
            insert.clearBindings();
            insert.bindDouble(1, point.latitude);
            insert.bindDouble(2, point.longitude);
            // The owner column takes each point's own measurementUid field.
            insert.bindString(3, point.measurementUid);
            insert.executeInsert();
        }
    }
}
