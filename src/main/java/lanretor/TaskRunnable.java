/*
 * Single action with no arguments and no result, run for its effects.
 */
package lanretor;

public interface TaskRunnable {
    void execute();
}
