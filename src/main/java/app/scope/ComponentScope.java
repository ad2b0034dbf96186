package app.scope;

/** A component of the hand-expanded dependency graph. */
public interface ComponentScope {}
