package app.ui.rows;

/** A row of the paywall's feature list (SolutionAdapter): a HeaderRow or an ItemRow. */
public interface Row {
}
