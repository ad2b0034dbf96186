// Stand-in: the shape of a receiver that app/features/FeatureLambda (an R8-merged Function1) reads in a kind
// nothing in this build constructs; only the members that kind reads, so the merged class compiles.
package app.image.result;

public final class LoadItem {
    public String name;
    public String value;
    public int code;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getCode() {
        return code;
    }
}
