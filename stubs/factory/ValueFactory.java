// Stand-in for a Firebase component factory (obfuscated lambda group) that the R8-merged app/util/AppHelpersKt builds.
package factory;

public class ValueFactory {
    public final int kind;
    public final Object value;

    public ValueFactory(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
