package U7;

/** A generated component's marker (R8 name): the component activities' retained components are built from. */
public interface c_2 {}
