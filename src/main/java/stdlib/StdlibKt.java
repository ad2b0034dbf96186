package stdlib;

import kotlin.ResultKt;
import kotlin.comparisons.ComparisonsKt;

/** R8-merged kotlin.ResultKt and ComparisonsKt helpers: the called members, handed on to the real classes. */
public final class StdlibKt {
    private StdlibKt() {}

    public static int compareValues(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
