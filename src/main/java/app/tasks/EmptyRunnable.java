/*
 * Runnable that does nothing, shared through the single INSTANCE.
 */
package app.tasks;

public final class EmptyRunnable implements Runnable {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
    }
}
