package app.pipeline;

/** The activity component, as the fragment and view components are built from it. */
public interface TaskHost {}
