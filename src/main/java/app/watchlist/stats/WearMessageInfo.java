package app.watchlist.stats;

/** A message from a watch: its path without the "/wear" prefix, its text (null when empty) and the sending node. */
public final class WearMessageInfo {
    public final String path;
    public final String body;
    public final String sourceNodeId;

    public WearMessageInfo(String path, String body, String sourceNodeId) {
        this.path = path;
        this.body = body;
        this.sourceNodeId = sourceNodeId;
    }

    @Override
    public String toString() {
        // Example: WearMessageInfo(path=/ping, body=null, sourceNodeId=n1). Null fields print as
        // null.
        return "WearMessageInfo(path=" + path + ", body=" + body + ", sourceNodeId=" + sourceNodeId + ")";
    }
}
