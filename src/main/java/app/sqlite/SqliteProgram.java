/*
 * Binds typed values or null to a statement's parameters by index; bindDouble takes the value
 * before the index.
 */
package app.sqlite;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {
    void bindBlob(int box, byte[] name);

    void bindDouble(double secondVal, int box);

    void bindLong(int box, long paddingStart);

    void bindNull(int box);

    void bindString(int box, String name);
}
