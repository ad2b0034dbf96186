package app.sequence;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Shim: kotlin.sequences facade under the name this tree uses (hands on to SequencesKt). */
public final class SequenceUtils {
    private SequenceUtils() {
    }

    /**
     * The sequence ends at the first null that next returns, and a null seed gives an empty
     * sequence.
     */
    public static Sequence generate(Object seed, Function1 next) {
        return SequencesKt.generateSequence(seed, next);
    }

    public static Sequence mapNotNull(Sequence sequence, Function1 transform) {
        return SequencesKt.mapNotNull(sequence, transform);
    }

    public static Object firstOrNull(Sequence sequence) {
        return SequencesKt.firstOrNull(sequence);
    }
}
