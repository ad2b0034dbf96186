package app.parcel3;

import android.os.Parcelable;

import java.util.ArrayList;

import app.parcel2.IdParcelCreator;

/** The Uri filters of a Wearable listener registration (IdParcelCreator kind 20). Not final: SafeParcelReader hands it back typed as Parcelable. */
public class UriFilterList {
    public static final Parcelable.Creator CREATOR = new IdParcelCreator(20);
    /**
     * Untyped list. Elements are whatever kind 20 reads, unchecked here.
     */
    public final ArrayList filters;

    public UriFilterList(ArrayList filters) {
        this.filters = filters;
    }
}
