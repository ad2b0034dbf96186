// Stand-in: the shape of a receiver that app/features/FeatureLambda (an R8-merged Function1) reads in a kind
// nothing in this build constructs; only the members that kind reads, so the merged class compiles.
package app.measurement;

public final class MeasurementItem {
    public final String name;
    public final String value;
    public final MeasurementCode code;

    public MeasurementItem(String name, String value, MeasurementCode code) {
        this.name = name;
        this.value = value;
        this.code = code;
    }
}
