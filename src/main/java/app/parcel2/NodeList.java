package app.parcel2;

import java.util.ArrayList;

/** A named list of node ids as IdParcelCreator kind 1 reads it. */
public final class NodeList {
    /**
     * Not org.w3c.dom.NodeList, which the XML helpers use; import it by package.
     */
    public final String name;
    public final ArrayList nodeIds;

    public NodeList(String name, ArrayList nodeIds) {
        this.name = name;
        this.nodeIds = nodeIds;
    }
}
