package app.parcel2;

import app.common.ParcelItem;

/** A status value with its two optional parts, as IdParcelCreator kind 2 reads it. */
public final class ResolveResult {
    public final int value;
    public final ParcelItem item;
    public final Object pair;

    public ResolveResult(int value, ParcelItem item, Object pair) {
        this.value = value;
        this.item = item;
        this.pair = pair;
    }
}
