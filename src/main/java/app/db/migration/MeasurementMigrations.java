/*
 * Holds two Room schema migrations that share one class and pick their work by kind. The 1-to-2
 * step rebuilds the old Figures and Positions tables as measurements and points, and the 2-to-3
 * step adds a thumbnail_path column. Both run through SafeMigration, so each executes inside its
 * transaction. The rebuild first reads every figure and position into memory, rewrites their keys
 * and recomputes geometry. Only then does it drop the old tables, create the new schema and insert
 * the rows.
 */
package app.db.migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.geo.GeoUtils;

import kotlin.Result.Failure;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import app.collections.CollectionUtils;

import app.coroutines.CoroutineUtils;

import app.measurement.model.MeasurementMode;

import app.text.StringUtils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.maps.model.LatLng;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public final class MeasurementMigrations extends SafeMigration {
    /**
     * kind 0 selects the figures-to-measurements rebuild. Any other value, such as MIGRATION_2_3's
     * 1, selects the thumbnail column.
     */
    public static final MeasurementMigrations MIGRATION_1_2 = new MeasurementMigrations(1, 2, 0);
    public static final MeasurementMigrations MIGRATION_2_3 = new MeasurementMigrations(2, 3, 1);
    public final int kind;

    @Override
    public final void performMigration(SupportSQLiteDatabase database) {
        // Only kind 0 is matched explicitly; every other kind falls to the default branch.
        switch (kind) {
            case 0:
                migrateFiguresToMeasurements(database);
                break;
            default:
                addThumbnailPath(database);
                break;
        }
    }

    public MeasurementMigrations(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    private static void addThumbnailPath(SupportSQLiteDatabase database) {
        // The new column is nullable TEXT with no default, so every existing measurement row gets
        // NULL for it.
        database.execSQL("ALTER TABLE `measurements` ADD COLUMN `thumbnail_path` TEXT;");
    }

    private static void migrateFiguresToMeasurements(SupportSQLiteDatabase database) {
        // measurementsByUid maps each new uid to a Pair of the measurement row and the list of its
        // point rows. As a LinkedHashMap it keeps Figures read order, which the final inserts
        // follow. uidsByFigureId links old figure ids to new uids so positions can be reattached.
        // distanceUids marks figures that become Distance measurements.
        LinkedHashMap measurementsByUid = new LinkedHashMap();
        LinkedHashMap uidsByFigureId = new LinkedHashMap();
        HashSet distanceUids = new HashSet();
        Cursor oldPositions = database.query("SELECT * FROM Positions");
        try {
            while (oldPositions.moveToNext()) {
                ContentValues contentValues = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(oldPositions, contentValues);
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                GeoUtils.closeFinally(oldPositions, th);
            }
        }
        GeoUtils.closeFinally(oldPositions, null);
        Cursor figures = database.query("SELECT * FROM Figures");
        try {
            while (figures.moveToNext()) {
                ContentValues figure = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(figures, figure);
                // Each figure gets a fresh random UUID as its new primary key, so the old numeric
                // id does not carry over.
                String uuid = UUID.randomUUID().toString();
                uidsByFigureId.put(figure.getAsLong("id"), uuid);
                figure.put("uid", uuid);
                String asString = figure.getAsString("name");
                // A NULL name makes checkNotNull throw, and that fails the whole migration.
                Intrinsics.checkNotNull(asString);
                // A blank name or a lone dash is stored as NULL. For example, "   " and "-" become
                // null, while "Field A" is kept.
                if (StringUtils.isBlank(asString) || asString.equals("-")) {
                    asString = null;
                }
                figure.put("name", asString);
                // The old id is dropped because the measurements table has no id column;
                // uidsByFigureId keeps the mapping instead.
                figure.remove("id");
                Object parsedDate;
                try {
                    // The old date is text in day.month.year, newline, hour:minute form, parsed
                    // with the device locale. Any throwable from parsing, including a missing
                    // value, is caught and turned into a Failure.
                    parsedDate = new SimpleDateFormat("dd.MM.yyyy\nHH:mm", Locale.getDefault()).parse(figure.getAsString("creationDate"));
                } catch (Throwable e) {
                    parsedDate = CoroutineUtils.createFailure(e);
                }
                // A Failure maps to null, and null falls back to the current time, so an
                // unparseable date never stops the migration.
                Date date = (Date) (parsedDate instanceof Failure ? null : parsedDate);
                if (date == null) {
                    date = new Date();
                }
                figure.remove("creationDate");
                // Both timestamps get the same epoch-millisecond value, so a migrated measurement
                // starts out unedited.
                figure.put("create_date", Long.valueOf(date.getTime()));
                figure.put("edit_date", Long.valueOf(date.getTime()));
                // The old database stored a distance figure with area -1.0.
                if (Double.valueOf(-1.0).equals(figure.getAsDouble("area"))) {
                    distanceUids.add(uuid);
                }
                // The stored area and circumference are removed here. Both are recomputed from the
                // points later, together with length.
                figure.remove("area");
                figure.remove("circumference");
                // Each measurement starts with an empty point list, which the Positions pass
                // fills.
                Pair binder2 = new Pair(figure, new ArrayList());
                measurementsByUid.put(uuid, binder2);
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                // On any throwable the cursor is handed to GeoUtils.closeFinally with that
                // throwable before it propagates. On normal exit it is called with null just after
                // the block.
                GeoUtils.closeFinally(figures, th);
            }
        }
        GeoUtils.closeFinally(figures, null);
        Cursor positions = database.query("SELECT * FROM Positions");
        try {
            while (positions.moveToNext()) {
                ContentValues position = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(positions, position);
                // Every position must reference a figure read above. An orphan row throws
                // IllegalArgumentException, which rolls back the entire migration.
                Object uidValue = uidsByFigureId.get(position.getAsLong("figure_id"));
                if (uidValue == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                String measurementUid = (String) uidValue;
                // The old position id is removed so the points table's AUTOINCREMENT assigns a new
                // one. The figure link is replaced by the measurement uid.
                position.remove("id");
                position.put("measurement_uid", measurementUid);
                position.remove("figure_id");
                Pair point2 = (Pair) measurementsByUid.get(measurementUid);
                // This check cannot fail for a uid taken from uidsByFigureId, since both maps are
                // filled together in the Figures loop.
                if (point2 == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                ((List) point2.getSecond()).add(position);
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                GeoUtils.closeFinally(positions, th);
            }
        }
        GeoUtils.closeFinally(positions, null);
        // Derived columns are computed per measurement from its points, in the order the positions
        // were read.
        Iterator measurementIterator = measurementsByUid.values().iterator();
        while (measurementIterator.hasNext()) {
            Pair entry = (Pair) measurementIterator.next();
            ContentValues first = (ContentValues) entry.getFirst();
            Iterable second = (Iterable) entry.getSecond();
            int collectionSize = CollectionUtils.collectionSizeOrDefault(second, 10);
            ArrayList points = new ArrayList(collectionSize);
            Iterator positionIterator = second.iterator();
            while (positionIterator.hasNext()) {
                ContentValues position = (ContentValues) positionIterator.next();
                // A NULL latitude or longitude makes doubleValue throw, failing the migration.
                Number asDouble = position.getAsDouble("latitude");
                double doubleValue = asDouble.doubleValue();
                Number asDouble2 = position.getAsDouble("longitude");
                points.add(new LatLng(doubleValue, asDouble2.doubleValue()));
            }
            first.put("circumference", Double.valueOf(CoroutineUtils.circumference(points)));
            first.put("area", Double.valueOf(GeoUtils.area(points)));
            first.put("length", Double.valueOf(GeoUtils.length(points)));
            // A figure stored with area -1.0 stays a Distance measurement; every other becomes an Area.
            first.put("measurement_mode", (distanceUids.contains(first.getAsString("uid")) ? MeasurementMode.Distance : MeasurementMode.Area).getValue());
            // When center returns null, both center columns are stored as NULL, which the new
            // schema allows.
            LatLng center = CoroutineUtils.center(points);
            first.put("center_latitude", center != null ? Double.valueOf(center.latitude) : null);
            LatLng center2 = CoroutineUtils.center(points);
            first.put("center_longitude", center2 != null ? Double.valueOf(center2.longitude) : null);
        }
        // The old tables are dropped only after every row is held in memory; dropping earlier
        // would lose the data. SafeMigration's transaction restores them if anything below fails.
        database.execSQL("DROP TABLE Positions");
        database.execSQL("DROP TABLE Figures");
        database.execSQL("CREATE TABLE IF NOT EXISTS `measurements` (`uid` TEXT NOT NULL, `name` TEXT, `create_date` INTEGER NOT NULL, `edit_date` INTEGER NOT NULL, `circumference` REAL NOT NULL, `area` REAL NOT NULL, `length` REAL NOT NULL, `measurement_mode` TEXT NOT NULL, `center_latitude` REAL, `center_longitude` REAL, PRIMARY KEY(`uid`))");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_measurements_uid` ON `measurements` (`uid`)");
        // Points reference measurements by uid with ON DELETE CASCADE, so deleting a measurement
        // removes its points.
        database.execSQL("CREATE TABLE IF NOT EXISTS `points` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `measurement_uid` TEXT NOT NULL, FOREIGN KEY(`measurement_uid`) REFERENCES `measurements`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_points_measurement_uid` ON `points` (`measurement_uid`)");
        Iterator insertIterator = measurementsByUid.values().iterator();
        while (insertIterator.hasNext()) {
            Pair entry = (Pair) insertIterator.next();
            // Each measurement is inserted before its points so the foreign-key parent row exists.
            // CONFLICT_ABORT aborts on a duplicate uid.
            database.insert("measurements", SQLiteDatabase.CONFLICT_ABORT, (ContentValues) entry.getFirst());
            Iterator pointIterator = ((Iterable) entry.getSecond()).iterator();
            while (pointIterator.hasNext()) {
                database.insert("points", SQLiteDatabase.CONFLICT_ABORT, (ContentValues) pointIterator.next());
            }
        }
    }
}
