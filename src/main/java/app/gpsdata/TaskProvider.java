/*
 * Provider whose get() returns a new TaskRunner on every call.
 */
package app.gpsdata;

import app.pipeline.TaskRunner;

import javax.inject.Provider;

public final class TaskProvider implements Provider {
    @Override
    public final Object get() {
        return new TaskRunner();
    }
}
