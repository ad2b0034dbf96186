package T7;

/** A generated component's marker (R8 name): the view-model component. */
public interface d_2 {}
