// Stand-in for Kotlin's set builder internals (kotlin.collections.builders, private members) that the R8-merged
// app/util/AppHelpersKt names: the members it calls.
package builders;

public class SetBuilder {
    public static final SetBuilder EMPTY = new SetBuilder(new MapBuilder());
    public final MapBuilder backing;

    public SetBuilder(MapBuilder backing) {
        this.backing = backing;
    }
}
