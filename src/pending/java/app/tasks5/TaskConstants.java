/*
 * Shared executors: a DispatchExecutor that TaskSource uses for listener wiring, and a
 * MainThreadExecutor.
 */
package app.tasks5;

import app.tasks.DispatchExecutor;

import app.concurrent.MainThreadExecutor;

public abstract class TaskConstants {
    public static final DispatchExecutor lockHolder = new DispatchExecutor();

    public static final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor(2);
}
