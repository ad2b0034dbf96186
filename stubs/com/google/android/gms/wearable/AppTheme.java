// Stand-in for the Wearable SDK's AppTheme parcelable (four ints), as IdParcelCreator kind 17 builds it.
package com.google.android.gms.wearable;

public final class AppTheme {
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;

    public AppTheme(int first, int second, int third, int fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
