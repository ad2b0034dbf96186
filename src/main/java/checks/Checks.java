package checks;

/** Argument checks of the generated fragment bases (Hilt's Preconditions). */
public final class Checks {
    private Checks() {}

    public static void checkArgument(boolean expression, String message) {
        // Throws only on false; the message is passed on unchanged.
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
