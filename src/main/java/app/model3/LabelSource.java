package app.model3;

/**
 * Read-only contract for a label and a count; no setters are declared.
 */
public interface LabelSource {

    /**
     * Returns the label.
     */
    abstract String getLabel();

    /**
     * Returns the count.
     */
    abstract int getCount();
}
