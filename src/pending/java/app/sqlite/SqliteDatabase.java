/*
 * Exposes a database's name, its statement cache and its write-ahead logging switch, and is
 * closeable.
 */
package app.sqlite;

import app.sqlitedb.StatementCache;

import java.io.Closeable;

public interface SqliteDatabase extends Closeable {
    String getDatabaseName();

    StatementCache getStatementCache();

    void setWriteAheadLoggingEnabled(boolean enableWriteAheadLogging);
}
