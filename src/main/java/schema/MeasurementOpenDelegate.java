/*
 * Room's open helper drives this delegate: createAllTables builds the tables on a fresh file,
 * onPreMigrate runs before the migration steps, onValidateSchema compares the tables it then finds
 * with the expected shape, and onOpen runs on each opening. The statements in createAllTables and
 * the expected shape in onValidateSchema must describe the same schema, since any differing
 * column, index or foreign key makes validation fail.
 */
package schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, opens and checks the measurement database at schema version 3: a measurements table keyed
 * by uid and a points table whose rows belong to a measurement (deleted with it). Version 3 is what
 * MeasurementMigrations reach from versions 1 and 2; the identity hash matches the one
 * MeasurementDatabase_Impl hands to RoomOpenHelper.
 */
public final class MeasurementOpenDelegate extends RoomOpenHelper.Delegate {
    public final RoomDatabase database;

    public MeasurementOpenDelegate(RoomDatabase database) {
        // The schema version handed to Room; a changed table layout needs a higher number and a
        // migration that reaches it.
        super(3);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // name, both center coordinates and thumbnail_path may be null, matching the false notNull
        // flags given to them in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `measurements` (`uid` TEXT NOT NULL, `name` TEXT, `create_date` INTEGER NOT NULL, `edit_date` INTEGER NOT NULL, `circumference` REAL NOT NULL, `area` REAL NOT NULL, `length` REAL NOT NULL, `measurement_mode` TEXT NOT NULL, `center_latitude` REAL, `center_longitude` REAL, `thumbnail_path` TEXT, PRIMARY KEY(`uid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_measurements_uid` ON `measurements` (`uid`)");
        // Rows are tied to a measurement by measurement_uid; the ON DELETE CASCADE removes them
        // with it only while foreign keys are enabled, which onOpen does.
        db.execSQL("CREATE TABLE IF NOT EXISTS `points` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `measurement_uid` TEXT NOT NULL, FOREIGN KEY(`measurement_uid`) REFERENCES `measurements`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_points_measurement_uid` ON `points` (`measurement_uid`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room's fixed master row, id 42, holds the identity hash that is checked against the
        // database class when the file is opened.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e8a0fe1ef19fa956531fb2a692c5c599')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // The child table goes first, as points rows reference measurements.
        db.execSQL("DROP TABLE IF EXISTS `points`");
        db.execSQL("DROP TABLE IF EXISTS `measurements`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    /** SQLite leaves foreign keys off on each new connection; the points' cascade delete needs them on. */
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        db.execSQL("PRAGMA foreign_keys = ON");
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Clears Room's full-text sync triggers before the migrations; no full-text table is
        // declared here.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column takes name, type, notNull, position in the primary key (1 for the key
        // column, 0 otherwise), default value and a created-from marker; the eleven entries match
        // the columns of createAllTables.
        HashMap<String, TableInfo.Column> measurementColumns = new HashMap<>(11);
        measurementColumns.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
        measurementColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        measurementColumns.put("create_date", new TableInfo.Column("create_date", "INTEGER", true, 0, null, 1));
        measurementColumns.put("edit_date", new TableInfo.Column("edit_date", "INTEGER", true, 0, null, 1));
        measurementColumns.put("circumference", new TableInfo.Column("circumference", "REAL", true, 0, null, 1));
        measurementColumns.put("area", new TableInfo.Column("area", "REAL", true, 0, null, 1));
        measurementColumns.put("length", new TableInfo.Column("length", "REAL", true, 0, null, 1));
        measurementColumns.put("measurement_mode", new TableInfo.Column("measurement_mode", "TEXT", true, 0, null, 1));
        measurementColumns.put("center_latitude", new TableInfo.Column("center_latitude", "REAL", false, 0, null, 1));
        measurementColumns.put("center_longitude", new TableInfo.Column("center_longitude", "REAL", false, 0, null, 1));
        measurementColumns.put("thumbnail_path", new TableInfo.Column("thumbnail_path", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.Index> measurementIndices = new HashSet<>(1);
        measurementIndices.add(new TableInfo.Index("index_measurements_uid", false, Arrays.asList("uid"), Arrays.asList("ASC")));
        TableInfo measurements = new TableInfo("measurements", measurementColumns, new HashSet<>(0), measurementIndices);
        TableInfo measurementsFound = TableInfo.read(db, "measurements");
        // TableInfo equality covers the columns, foreign keys and indices, so a difference in any
        // of them fails here, and the message shows both the expected and the found shape.
        if (!measurements.equals(measurementsFound)) {
            return new RoomOpenHelper.ValidationResult(false, "measurements(Measurement).\n Expected:\n" + measurements + "\n Found:\n" + measurementsFound);
        }
        HashMap<String, TableInfo.Column> pointColumns = new HashMap<>(4);
        pointColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        pointColumns.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        pointColumns.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        pointColumns.put("measurement_uid", new TableInfo.Column("measurement_uid", "TEXT", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> pointKeys = new HashSet<>(1);
        // Arguments run table, on-delete, on-update, local columns, referenced columns, so this
        // reads ON DELETE CASCADE and ON UPDATE NO ACTION as in createAllTables.
        pointKeys.add(new TableInfo.ForeignKey("measurements", "CASCADE", "NO ACTION", Arrays.asList("measurement_uid"), Arrays.asList("uid")));
        HashSet<TableInfo.Index> pointIndices = new HashSet<>(1);
        pointIndices.add(new TableInfo.Index("index_points_measurement_uid", false, Arrays.asList("measurement_uid"), Arrays.asList("ASC")));
        TableInfo points = new TableInfo("points", pointColumns, pointKeys, pointIndices);
        TableInfo pointsFound = TableInfo.read(db, "points");
        if (!points.equals(pointsFound)) {
            return new RoomOpenHelper.ValidationResult(false, "points(Point).\n Expected:\n" + points + "\n Found:\n" + pointsFound);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
