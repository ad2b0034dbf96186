package app.model2;

/**
 * A row of the paywall's feature list: a header (HeaderData) or a feature (BaseData).
 */
public interface DisplayItem {
}
