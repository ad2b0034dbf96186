// Stand-in for Kotlin's collection builder internals (kotlin.collections.builders, private members) that the R8-merged
// app/util/AppHelpersKt names: the members it calls.
package builders;

public class MapBuilder {
    public int size;
    public boolean readOnly;

    public void build() {
        readOnly = true;
    }
}
