/*
 * Opens a SqliteDatabase from a DatabaseConfiguration.
 */
package app.sqlite;

import app.dbconfig.DatabaseConfiguration;

public interface SqliteOpenHelperFactory {
    SqliteDatabase open(DatabaseConfiguration regularValid);
}
