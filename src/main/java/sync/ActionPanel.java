package sync;

import java.util.List;

/** The entries a panel lists, in order (ImageTarget kind 0 builds them; FeatureLambda kind 22 turns them into features). */
public final class ActionPanel {
    public final List items;

    /**
     * The list is kept as passed, not copied, so later changes by the caller show through.
     */
    public ActionPanel(List items) {
        this.items = items;
    }
}
