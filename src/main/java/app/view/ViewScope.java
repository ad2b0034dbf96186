package app.view;

/** The view component of the dependency graph. */
public interface ViewScope {}
