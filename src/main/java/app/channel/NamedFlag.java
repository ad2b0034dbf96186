package app.channel;

/** Wearable named flag as IdParcelCreator kind 28 reads it. */
public final class NamedFlag {
    public final String text;
    public final boolean flag;

    /**
     * Both values are stored as given and are final.
     */
    public NamedFlag(String text, boolean flag) {
        this.text = text;
        this.flag = flag;
    }
}
