package app.selection;

/** Told the value the user picked in a list dialog. */
public interface SelectedValueListener {
    /**
     * Receives the chosen value as a String, which implementers parse if needed.
     */
    void i(String value);
}
