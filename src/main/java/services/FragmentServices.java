package services;

/** The services bundle injected into the screens' fragments; the filters screen keeps the field and reads nothing from it. */
public final class FragmentServices {
}
