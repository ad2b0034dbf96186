package app.pipeline;

/**
 * What ScopedComponent's task runner provider builds (through TaskProvider) for the scope between
 * the app and activity graphs; nothing asks it for work yet.
 */
public final class TaskRunner {
}
