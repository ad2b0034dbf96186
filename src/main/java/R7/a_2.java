package R7;

/** A generated component's marker (R8 name): the application component. */
public interface a_2 {}
