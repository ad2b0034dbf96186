package U7;

/** A generated component's marker (R8 name): the component services' components are built from. */
public interface h_2 {}
