// Stand-in for the Wearable SDK's ConnectionConfiguration parcelable (name, address, types, flags, node ids, filters), as IdParcelCreator kind 19 builds it.
package com.google.android.gms.wearable;

import java.util.ArrayList;

/**
 * Unlike the SDK class, a SafeParcelable, this stub is a plain field holder with no Parcelable
 * support.
 */
public final class ConnectionConfiguration {
    public final String firstText;
    public final String secondText;
    public final int firstInt;
    public final int secondInt;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String thirdText;
    public final boolean thirdFlag;
    public final String fourthText;
    public final String fifthText;
    public final int thirdInt;
    public final ArrayList stringList;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final Object flagParcelCreator;
    public final boolean sixthFlag;
    public final Object uriFilterList;
    public final int fourthInt;

    public ConnectionConfiguration(String firstText, String secondText, int firstInt, int secondInt, boolean firstFlag, boolean secondFlag, String thirdText, boolean thirdFlag, String fourthText, String fifthText, int thirdInt, ArrayList stringList, boolean fourthFlag, boolean fifthFlag, Object flagParcelCreator, boolean sixthFlag, Object uriFilterList, int fourthInt) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdText = thirdText;
        this.thirdFlag = thirdFlag;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.thirdInt = thirdInt;
        this.stringList = stringList;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.flagParcelCreator = flagParcelCreator;
        this.sixthFlag = sixthFlag;
        this.uriFilterList = uriFilterList;
        this.fourthInt = fourthInt;
    }
}
