package S8;

/** The R8 name of kotlinx.serialization's EnumSerializer as app.prefs.ActionRunner kind 2 reads it: the enum values ({@code a}) its descriptor is built from. */
public final class v_2 {
    public final Enum[] a;

    public v_2(Enum[] values) {
        // The array is stored as given, so later changes to it show here.
        this.a = values;
    }
}
