package hashing;

/** R8 outline of a Kotlin data-class hashCode step: adds the field's hash, then multiplies. */
public final class HashUtils {
    private HashUtils() {}

    public static int combine(int accumulated, int multiplier, Object field) {
        // A null field adds 0, as in Kotlin's generated hashCode.
        return (accumulated + (field == null ? 0 : field.hashCode())) * multiplier;
    }
}
