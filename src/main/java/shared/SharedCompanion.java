package shared;

/** R8-merged empty companion object; the kind tells which class it belongs to. */
public final class SharedCompanion {
    /**
     * Holds no state besides kind. Instances differ only by it.
     */
    public final int kind;

    public SharedCompanion(int kind) {
        this.kind = kind;
    }
}
