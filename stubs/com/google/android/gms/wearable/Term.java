// Stand-in for the Wearable SDK's Term parcelable, as IdParcelCreator kind 23 builds it.
package com.google.android.gms.wearable;

public final class Term {
    public final String firstText;
    public final boolean flag;
    public final int firstInt;
    public final String secondText;
    public final int secondInt;
    public final String thirdText;

    public Term(String firstText, boolean flag, int firstInt, String secondText, int secondInt, String thirdText) {
        this.firstText = firstText;
        this.flag = flag;
        this.firstInt = firstInt;
        this.secondText = secondText;
        this.secondInt = secondInt;
        this.thirdText = thirdText;
    }
}
