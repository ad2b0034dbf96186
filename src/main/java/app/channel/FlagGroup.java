package app.channel;

import java.util.ArrayList;

/** Wearable capability group as IdParcelCreator kind 24 reads it (a name and its FlagInfo entries). */
public final class FlagGroup {
    public final String text;
    public final ArrayList flagInfos;

    /**
     * The list is stored as given, not copied.
     */
    public FlagGroup(String text, ArrayList flagInfos) {
        this.text = text;
        this.flagInfos = flagInfos;
    }
}
