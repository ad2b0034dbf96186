/*
 * Supplies a priority; LifecycleManager only accepts values from 0.0 to 1.0 inclusive.
 */
package app.lifecycle;

public interface PriorityProvider {
    double getPriority();
}
