package sync;

/** One entry of an ActionPanel: a title, a description and a drawable icon id. */
public final class ActionItem {
    public final String title;
    public final String description;
    public final int iconId;

    /**
     * Nothing is checked. iconId is a drawable resource id.
     */
    public ActionItem(String title, String description, int iconId) {
        this.title = title;
        this.description = description;
        this.iconId = iconId;
    }
}
