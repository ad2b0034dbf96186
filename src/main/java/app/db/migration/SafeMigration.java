/*
 * Runs each migration's performMigration inside one database transaction. It commits only when
 * performMigration returns normally, and it ends the transaction in both cases. It then logs the
 * outcome under the tag "halo_map_area" and rethrows any failure to Room. Subclasses supply
 * performMigration, while migrate itself is final.
 */
package app.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Result.Failure;
import app.lang.Results;
import kotlin.Unit;

import app.collections.JoinUtils;

import app.coroutines.CoroutineUtils;

import android.util.Log;

public abstract class SafeMigration extends Migration {

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        try {
            database.beginTransaction();
            Object result;
            try {
                // tmp_table is dropped before and after the step, so performMigration both starts
                // and finishes without one.
                database.execSQL("DROP TABLE IF EXISTS tmp_table");

                performMigration(database);

                database.execSQL("DROP TABLE IF EXISTS tmp_table");

                result = Unit.INSTANCE;
            }
            catch (Throwable e) {
                result = CoroutineUtils.createFailure(e);
            }
            boolean success = !(result instanceof Failure);
            if (success)
                database.setTransactionSuccessful();
            // Without setTransactionSuccessful, endTransaction rolls back every change
            // performMigration made.
            database.endTransaction();

            Log.d("halo_map_area", JoinUtils.joinToString(new Object[]{
                    "Migration " + startVersion + "-" + endVersion + ", success = " + success +
                            ", exception = " + Results.exceptionOrNull(result)
            }, ", ", 62));

            Throwable throwable = Results.exceptionOrNull(result);
            if (throwable != null) {
                throw throwable;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public abstract void performMigration(SupportSQLiteDatabase database);

    public SafeMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    // Throws any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave migrate unwrapped and undeclared.
        throw (T) thrown;
    }
}
