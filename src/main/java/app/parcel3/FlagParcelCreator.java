package app.parcel3;

import android.os.Parcelable;

import java.util.ArrayList;

import app.parcel2.IdParcelCreator;

/** Uri filters with two string lists (paths, capabilities) of a Wearable registration (IdParcelCreator kind 21). */
public class FlagParcelCreator {
    public static final Parcelable.Creator CREATOR = new IdParcelCreator(21);
    public final ArrayList filters;
    /**
     * firstList holds the paths and secondList the capabilities, in read order.
     */
    public final ArrayList firstList;
    public final ArrayList secondList;

    public FlagParcelCreator(ArrayList filters, ArrayList firstList, ArrayList secondList) {
        this.filters = filters;
        this.firstList = firstList;
        this.secondList = secondList;
    }
}
