package app.list;

/** A list entry shown by its text. */
public final class ListItem {
    /**
     * A CharSequence, so styled text keeps its spans.
     */
    public final CharSequence text;

    public ListItem(CharSequence text) {
        this.text = text;
    }
}
