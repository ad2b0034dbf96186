package app.delegate;

/**
 * The screen an elevation chart reports to: while the user moves the chart's cursor, the chart
 * moves that screen's map marker to the point under the cursor (the elevation screen).
 */
public interface ElevationDelegate {
}
