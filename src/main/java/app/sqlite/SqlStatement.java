/*
 * Pairs SQL text with the step that binds its arguments to a program.
 */
package app.sqlite;

public interface SqlStatement {
    void bindArguments(SqliteProgram program);

    String getSql();
}
