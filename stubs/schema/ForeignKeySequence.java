// Stand-in for Room's ForeignKeyWithSequence (package-private in room-runtime) that the R8-merged
// app/util/AppHelpersKt builds: ordered by id, then sequence, as Room orders them.
package schema;

public final class ForeignKeySequence implements Comparable<ForeignKeySequence> {
    public final int id;
    public final int sequence;
    public final String from;
    public final String to;

    public ForeignKeySequence(int id, int sequence, String from, String to) {
        this.id = id;
        this.sequence = sequence;
        this.from = from;
        this.to = to;
    }

    @Override
    public int compareTo(ForeignKeySequence other) {
        int idCmp = id - other.id;
        return idCmp == 0 ? sequence - other.sequence : idCmp;
    }
}
