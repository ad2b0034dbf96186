package W7;

/** A generated component's marker (R8 name): a component of the dependency graph. */
public interface a_2 {}
