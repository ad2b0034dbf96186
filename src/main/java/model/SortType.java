package model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Sort orders of the saved list; the sort dialog lists ENTRIES in this order. */
public enum SortType {
    /**
     * The sort dialog lists the entries in this declared order.
     */
    AToZ, ZToA, NewToOld, OldToNew, DistanceAsc, DistanceDesc, SizeAsc, SizeDesc;

    /**
     * Built from values(), so it always holds every constant in declared order.
     */
    public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
