// Stand-in: the shape of a receiver that app/features/FeatureLambda (an R8-merged Function1) reads in a kind
// nothing in this build constructs; only the members that kind reads, so the merged class compiles.
package app.ui.rows;

public final class SummaryRow {
    public SummaryRow(String earliestPrice, String latestPrice, String unitPrice, String change, String earliestState, String latestState, Object comparison) {
    }
}
