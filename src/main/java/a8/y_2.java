package a8;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** The R8 name of kotlin.collections.MapsKt: its called member, handed on to the real class. */
public final class y_2 {
    private y_2() {}

    public static Map R(Pair pair) {
        return MapsKt.mapOf(pair);
    }
}
